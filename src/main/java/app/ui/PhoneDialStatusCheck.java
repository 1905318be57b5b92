package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

/**
 * Login variant that asks whether the phone number has been verified by dialling.
 */
public final class PhoneDialStatusCheck implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> login(String sToken, String countryCode, String phoneNumber) {
        return TorlaNixApiClient.fetchPhoneDialVerifyStatus(phoneNumber);
    }
}
