package app.ui;

/**
 * Holds the optional login dialog helpers. Each part is used only when it has been set.
 */
public class DialogManager {

    public static volatile DialogManager instance;
    public Tracker tracker;
    public Presenter presenter;
    public Delegate delegate;
    public Dialog dialog;

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /** Screen and event tracking of the login screens. */
    public interface Tracker {
        void sendScreenName(String name);

        long getStartTime();

        long getEndTime();

        long getLoginDuration();

        void sendEvent(String category, String action, String label);

        void sendEventWithValue(String category, String action, String label, long value);

        void trackEvent(String category, String action, String label);
    }

    /** Shows the help tips. */
    public interface Presenter {
        void showDialog(String tip1, String tip2, String tip3);
    }

    /** Progress and count-down of the phone verification. */
    public interface Delegate {
        void showProgress(String message);

        long getTimeMillis();

        void showCountdownDialog(String title, String message, String hint, long limitTime);
    }

    /** Shows a confirm message. */
    public interface Dialog {
        void showConfirm(String title, String message, String button);
    }
}
