/*
 * Adapts LoginApi.login to the third-party dial-verify request, so the verification screen can
 * call it like any other login step.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

/**
 * Login variant that confirms a third-party member's phone by dialling.
 */
public final class ThirdPartyPhoneDialConfirm implements LoginApi {
    @Override
    public final Observable<LoginReturnCode> login(String phoneNumber, String verifyCode, String countryCode) {
        // Only the phone number and code vary; the other arguments are fixed.
        return TorlaNixApiClient.confirmThirdpartyMemberPhoneDialVerify(phoneNumber, 854, verifyCode, null, null,
                "AndroidApp");
    }
}
