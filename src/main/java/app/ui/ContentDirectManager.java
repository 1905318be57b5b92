package app.ui;

import android.support.v4.app.Fragment;

/**
 * Holds the optional director that decides where to go after a login. It is used only when set.
 */
public class ContentDirectManager {

    public static volatile ContentDirectManager instance;
    public Director director;

    public static ContentDirectManager getInstance() {
        if (instance == null) {
            synchronized (ContentDirectManager.class) {
                if (instance == null) {
                    instance = new ContentDirectManager();
                }
            }
        }
        return instance;
    }

    /** Opens the next page from the given screen. */
    public interface Director {
        void directFrom(Fragment fragment);
    }
}
