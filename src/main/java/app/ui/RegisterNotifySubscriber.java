package app.ui;

import android.util.Log;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Ends the push registration of a new device: once the server took it, the device id it was
 * registered under is kept as the app's GUID, with the token. A refused one is logged.
 */
final class RegisterNotifySubscriber extends NetworkErrorSubscriber {
    private NotifyTokenService service;
    private String token;

    RegisterNotifySubscriber(NotifyTokenService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public final void onNext(Object obj) {
        ReturnCode returnCode = (ReturnCode) obj;
        if (returnCode != null && !ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
            Log.w("NotifyTokenService", "registerNotify: " + returnCode.Message);
        } else if (returnCode != null) {
            MemberPrefs prefs = new MemberPrefs();
            prefs.putPreference("com.torlanix.app.guid", service.deviceInfo.getUdid());
            prefs.putPreference("com.torlanix.gcm.token", token);
        }
    }
}
