// Stand-in for com.google.android.gms.iid.InstanceIDListenerService (Google Play services
// GCM/InstanceID, not served here): a plain Service; only its subclass reacts to token refreshes.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    /** Called when the instance ID token has to be fetched again. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
