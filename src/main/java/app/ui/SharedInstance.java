/*
 * Lazily created process-wide holder for app settings.
 */
package app.ui;

public class SharedInstance {
    public static volatile SharedInstance instance;
    public AppSettings settings;

    public static SharedInstance getInstance() {
        // Double-checked: volatile lets the unlocked first check see a fully built instance, and
        // the locked second check keeps two threads from each creating one.
        if (instance == null) {
            synchronized (SharedInstance.class) {
                if (instance == null) {
                    instance = new SharedInstance();
                }
            }
        }
        return instance;
    }
}
