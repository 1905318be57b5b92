package app;

import android.util.Log;

/**
 * Logging hooks of the network settings.
 */
public final class Logging {
    private Logging() {
    }

    /** Writes one log line; by default to the Android log. */
    public interface Logger {
        default void log(int priority, String tag, String message) {
            Log.println(priority, tag, message);
        }
    }
}
