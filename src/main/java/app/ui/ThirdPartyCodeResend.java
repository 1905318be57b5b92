/*
 * Implements LoginApi by requesting a fresh verification code for third-party authentication
 * instead of logging in.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class ThirdPartyCodeResend implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> login(String accessToken, String apiKey, String openId) {
        // This sends the access token and API key with the fixed 854 and "ThirdpartyAuth"
        // arguments.
        return TorlaNixApiClient.resendVerifyCode(accessToken, 854, "ThirdpartyAuth", apiKey);
    }
}
