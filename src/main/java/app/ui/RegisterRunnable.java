package app.ui;

import android.os.Message;

import com.google.android.gms.iid.InstanceID;

/**
 * Fetches the push token off the main thread and hands it, or the error, to the service's handler.
 */
final class RegisterRunnable implements Runnable {
    private NotifyTokenService service;

    RegisterRunnable(NotifyTokenService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Message message;
        try {
            String token = InstanceID.getInstance(service).getToken(service.getString(R.string.g1_gcm_sender_id), "GCM");
            message = service.tokenHandler.obtainMessage(0, token);
        } catch (Exception e) {
            message = service.tokenHandler.obtainMessage(1, e.toString());
        }
        service.tokenHandler.sendMessage(message);
    }
}
