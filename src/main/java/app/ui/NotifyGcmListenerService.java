package app.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.NotifyMessage;

/**
 * Receives the shop's push messages: marks a new message for the inbox row's badge and posts a
 * notification whose tap opens the app with the message, for NotifyIntentHandler to open its
 * target.
 */
public class NotifyGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        NotifyMessage message = new NotifyMessage();
        message.Type = data.getString("Type");
        message.Title = data.getString("Title");
        message.Content = data.getString("Content");
        message.TargetType = data.getString("TargetType");
        message.CustomField1 = data.getString("CustomField1");
        new NotifyMessagePrefs(this).prefs.edit()
                .putBoolean("com.torlanix.notifymessage.has.new.notify.message", true).apply();

        Intent intent = new Intent(this, WelcomePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("com.torlanix.gcm.notify.message", message);
        // Each message has its own request code and id, so every notification keeps its message.
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder notification = new NotificationBuilder(this);
        notification.builder.setContentTitle(message.Title == null || message.Title.isEmpty()
                ? getString(R.string.app_name) : message.Title);
        notification.builder.setContentText(message.Content);
        notification.builder.setAutoCancel(true);
        notification.builder.setContentIntent(pendingIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification.builder.build());
    }
}
