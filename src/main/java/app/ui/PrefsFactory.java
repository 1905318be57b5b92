/*
 * Opens the app's private shared-preferences file through a small helper that holds the
 * SharedPreferences object, plus static helpers for boolean values.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsFactory {
    private static final String TAG = PrefsFactory.class.getSimpleName();

    public static PrefsHelper getPrefs(Context context) {
        // Builds a new helper on each call; every helper opens the same named preferences file.
        return new PrefsHelper(context);
    }

    public static final class PrefsHelper {
        public SharedPreferences preferences;

        private PrefsHelper(Context context) {
            this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        }

        /**
         * Flips a stored boolean; a missing key or a non-boolean value reads as false, so it
         * becomes true. The write is committed synchronously.
         */
        void toggleBoolean(String key, SharedPreferences sharedPreferences) {
            boolean value = getBoolean(key, sharedPreferences);
            sharedPreferences.edit().putBoolean(key, !value).commit();
        }

        /**
         * Returns false when the key is missing or holds another type, whose ClassCastException is
         * swallowed.
         */
        public static boolean getBoolean(String key, SharedPreferences sharedPreferences) {
            boolean value = false;
            try {
                value = sharedPreferences.getBoolean(key, value);
            } catch (ClassCastException ex) {
            }
            return value;
        }
    }

}
