/*
 * Lazily creates a shared instance over one private preferences file, and offers a static check of
 * heap usage.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {

    private static final String SHARED_PREF_NAME = "com.torlanix.shared.preference";
    private static SharedPrefManager instance;

    public SharedPreferences preferences;

    public static synchronized SharedPrefManager getInstance(Context context) {
        if (null == instance) {
            // The application context is used so the shared instance does not keep the caller's
            // activity alive.
            instance = new SharedPrefManager(context.getApplicationContext());
        }

        return instance;
    }

    private SharedPrefManager(Context context) {
        preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public SharedPrefManager() {}

    public static boolean isMemoryLow() {
        long runtime = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Used heap divided by max heap; with a 256 MB max, 240 MB used gives 0.9375 and returns
        // true.
        double usageRatio = (double) runtime / maxMemory;
        return usageRatio > 0.9;
    }
}
