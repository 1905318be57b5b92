/*
 * Confirms a TorlaNix member's verification code as a LoginApi step; VerifyStepSubscriber routes
 * its result to onCodeConfirmed.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class TorlaNixMemberCodeConfirm implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> login(String phoneNumber, String password, String verifyCode) {
        // The code goes before the password.
        return TorlaNixApiClient.confirmTorlaNixMemberVerifyCode(phoneNumber, 854, verifyCode, password);
    }
}
