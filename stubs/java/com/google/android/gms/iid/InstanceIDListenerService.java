// Stand-in for com.google.android.gms.iid.InstanceIDListenerService (Google Play services
// GCM/InstanceID, not served here): a plain Service; each start of it (by Play services when the
// token must be fetched again, here by the host or the app's start) delivers onTokenRefresh.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {

    /** Called when the instance ID token has to be fetched again. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
