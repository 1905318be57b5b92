package app.ui;

import android.support.v4.app.NotificationCompat;

/**
 * Wraps a NotificationCompat.Builder. The no-arg constructor leaves it null.
 */
public class NotificationBuilder {

    public NotificationCompat.Builder builder;

    public NotificationBuilder(GeofenceIntentService geofenceIntentService) {
        this.builder = new NotificationCompat.Builder(geofenceIntentService);
    }

    public NotificationBuilder() {}
}
