/*
 * Gives network helpers: one clears cookies and reads the device id, and one checks whether a
 * network connection is up right now.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public final class NetworkUtils {

    /**
     * Clears the WebView cookies, writes the stored ones back and returns the device id.
     */
    public static String clearCookiesAndGetDeviceId(Context context) {
        CookieHelper.clearCookies(context);
        // The id comes from the system's secure settings under ANDROID_ID.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, and this counts as
        // offline.
        return info != null && info.isConnected();
    }
}
