package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class NotifyMessagePrefs {

    public SharedPreferences prefs;

    public NotifyMessagePrefs(Context context) {
        // All instances open the same private file by this name, so renaming it leaves earlier
        // stored values unread.
        this.prefs = context.getSharedPreferences("com.torlanix.notify.message", Context.MODE_PRIVATE);
    }

    /** Whether a notification arrived since the notify screen was last opened. */
    public boolean hasNewNotifyMessage() {
        return this.prefs.getBoolean("com.torlanix.notifymessage.has.new.notify.message", false);
    }
}
