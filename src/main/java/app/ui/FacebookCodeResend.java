/*
 * Lets a Facebook login resend its verification code through the shared LoginApi interface.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class FacebookCodeResend implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> login(String sToken, String countryCode, String phoneNumber) {
        // The phone number is not passed on; only the token and country code reach the request.
        return TorlaNixApiClient.resendVerifyCode(sToken, 854, "Facebook", countryCode);
    }
}
