/*
 * Handles the server's reply to a push-token update: a null reply or any code other than API0001
 * writes nothing to the preferences.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Keeps the push token once the server took it for this device.
 */
final class UpdateNotifyTokenSubscriber extends NetworkErrorSubscriber {
    private NotifyTokenService service;
    private String token;

    UpdateNotifyTokenSubscriber(NotifyTokenService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public final void onNext(Object obj) {
        // The cast requires the subscribed stream to emit ReturnCode objects; any other type
        // throws ClassCastException.
        ReturnCode returnCode = (ReturnCode) obj;
        if (returnCode != null && ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
            new MemberPrefs().putPreference("com.torlanix.gcm.token", token);
        }
    }
}
