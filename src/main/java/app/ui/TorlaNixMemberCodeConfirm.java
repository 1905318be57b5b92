package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class TorlaNixMemberCodeConfirm implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> login(String phoneNumber, String verifyCode, String countryCode) {
        // The client takes the verify code last, after the country code, unlike this method's
        // parameter order.
        return TorlaNixApiClient.confirmTorlaNixMemberVerifyCode(phoneNumber, 854, countryCode, verifyCode);
    }
}
