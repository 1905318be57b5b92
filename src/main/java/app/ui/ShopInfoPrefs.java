/*
 * Opens a private SharedPreferences file for shop info and exposes it through the public prefs
 * field.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class ShopInfoPrefs {

    public SharedPreferences prefs;

    public ShopInfoPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.torlanix.ShopInfo", Context.MODE_PRIVATE);
    }
}
