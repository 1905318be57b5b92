package app.ui;

import android.util.Log;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Ends the push registration of a new device; a refused one is logged.
 */
final class RegisterNotifySubscriber extends NetworkErrorSubscriber {
    private NotifyTokenService service;

    RegisterNotifySubscriber(NotifyTokenService service) {
        this.service = service;
    }

    @Override
    public final void onNext(Object obj) {
        ReturnCode returnCode = (ReturnCode) obj;
        if (returnCode != null && !ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
            Log.w("NotifyTokenService", "registerNotify: " + returnCode.Message);
        }
    }
}
