/*
 * Opens the app's private preferences file "com.torlanix.shared.preference" in the constructor and
 * exposes it to the package through the preferences field.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesHelper {

    private Context context;
    SharedPreferences preferences;

    public SharedPreferencesHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }
}
