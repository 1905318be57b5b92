/*
 * Fits the LoginApi shape: the phone number and code go to the third-party verify call. The
 * countryCode argument is not used; the call gets fixed values in its place.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

/**
 * Login variant that confirms a third-party member's verification code.
 */
public final class ThirdPartyCodeConfirm implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> login(String phoneNumber, String countryCode, String verifyCode) {
        return TorlaNixApiClient.confirmThirdpartyMemberVerifyCode(phoneNumber, 854, verifyCode, null, null,
                "AndroidApp", "Mobile");
    }
}
