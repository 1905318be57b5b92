// Stand-in for com.google.android.gms.gcm.GcmListenerService (Google Play services GCM, not
// served here): a plain Service; a start with the message's data as extras (by Play services,
// here by the host or a test) delivers onMessageReceived.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class GcmListenerService extends Service {

    /** Called with the sender and the data of each push message. */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        onMessageReceived(data.getString("from"), data);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
