package app.ui;

import app.Logging;

public final class LogUtils {

    /**
     * A logger that writes only lines of at least the given android.util.Log priority.
     */
    public static final class Level implements Logging.Logger {
        private final int minPriority;

        public Level(int minPriority) {
            this.minPriority = minPriority;
        }

        @Override
        public void log(int priority, String tag, String message) {
            if (priority >= minPriority) {
                Logging.Logger.super.log(priority, tag, message);
            }
        }
    }
}
