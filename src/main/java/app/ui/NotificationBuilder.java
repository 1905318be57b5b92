package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Wraps a NotificationCompat.Builder for the app's notification channel, with the app's small
 * icon. The no-arg constructor leaves it null.
 */
public class NotificationBuilder {

    static final String CHANNEL_ID = "com.torlanix.notify";

    public NotificationCompat.Builder builder;

    public NotificationBuilder(Context context) {
        // Since Android 8 a notification shows only on an existing channel.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, context.getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        this.builder = new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.ic_notify_small);
    }

    public NotificationBuilder() {}
}
