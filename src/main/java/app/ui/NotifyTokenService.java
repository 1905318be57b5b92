/*
 * InstanceID listener service. On a token refresh it loads shared preferences and DeviceInfo, logs
 * the event to Crashlytics and requests the app notification settings. TokenHandler handles two
 * messages. what 0 carries a registration id, which is sent as a token update keyed by the member
 * guid when the network is up and the device id saves. Otherwise the id is sent as a new
 * registration keyed by udid. what 1 carries an error that is only logged.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.lang.ref.WeakReference;

public class NotifyTokenService extends InstanceIDListenerService {

    /**
     * Handler() binds to the Looper of the thread that constructs the service.
     */
    final TokenHandler tokenHandler = new TokenHandler(this);
    private SharedPreferences preferences;
    DeviceInfo deviceInfo;
    RegisterRunnable registerRunnable = new RegisterRunnable(this);

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // deviceInfo is first set here. A what 0 message handled before onTokenRefresh has run
        // would find it null.
        this.preferences = TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        this.deviceInfo = new DeviceInfo(TorlaNixApplication.getInstance());

        Crashlytics.logException(new Exception("onTokenRefresh"));

        TorlaNixApiClient.fetchAppNotification().subscribe(new AppNotificationSubscriber(this));

    }

    static final class TokenHandler extends Handler {

        /**
         * The weak reference keeps the handler from holding the service alive. Messages that
         * arrive after the service is collected are dropped.
         */
        private WeakReference<NotifyTokenService> serviceRef;

        TokenHandler(NotifyTokenService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public final void handleMessage(Message msg) {

            NotifyTokenService service = serviceRef.get();

            if (service != null) {

                switch (msg.what) {

                    case 0:
                        // obj must be non-null for both message kinds, since toString() is called
                        // on it.
                        String registerInstanceID = msg.obj.toString();
                        if (NetworkUtils.isNetworkAvailable(TorlaNixApplication.getAppInstance())) {
                            // The Android ID: the telephony device id is refused to apps on Android 10 and later
                            String deviceId = Settings.Secure.getString(service.getContentResolver(), Settings.Secure.ANDROID_ID);
                            // The break inside this block leaves the switch after a token update.
                            // With no network, or when saveDeviceId returns false, control falls
                            // through to the registration path below.
                            if (service.deviceInfo.saveDeviceId(deviceId)) {
                                String guid = new MemberPrefs().getPreference("com.torlanix.app.guid");

                                Crashlytics.logException(new Exception("getNotifyUpdateTokenRequest, guid: " + guid + ", registerInstanceID: " + registerInstanceID));

                                TorlaNixApiClient.updateNotifyToken(guid, registerInstanceID).subscribe(new UpdateNotifyTokenSubscriber(service, registerInstanceID));
                                break;
                            }
                        }

                        String udid = service.deviceInfo.getUdid();

                        Crashlytics.logException(new Exception("getNotifyRegisterRequest, udid: " + udid + ", registerInstanceID: " + registerInstanceID));

                        // The registration is keyed by the device's udid instead of the member
                        // guid used by the update path.
                        TorlaNixApiClient.registerNotify(udid, 854, registerInstanceID).subscribe(new RegisterNotifySubscriber(service, registerInstanceID));

                        break;

                    case 1:
                        // Errors are only logged; no retry is made here.
                        Crashlytics.logException(new Exception("getInstanceID error, msg: " + msg.obj.toString()));
                        break;
                }

            }
        }

    }
}
