/*
 * Keeps the login values stored in SharedPreferences in step with the WebView CookieManager and
 * with HTTP cookie headers. syncCookies copies uAUTH and AUTH, when present, to both API domains
 * and always adds an appVer cookie. buildCookieHeader writes the same three names into one header
 * string. Both take the appVer value from decodeBytes over the static encodedBytes array.
 * clearCookies wipes the CookieManager and then re-syncs, so the stored credentials are put back
 * right away.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.util.HashMap;

public final class CookieHelper {

    private static final byte[] encodedBytes;
    private static int nextIndex;
    private static int lastIndex;

    static {
        try {
            encodedBytes = new byte[] {
                116, -122, -1, 86, -3, 4, 5, -6, 3
            };
            nextIndex = 0;
            lastIndex = 1;
        }
        catch(Exception e) {
            throw e;
        }
   }

    /**
     * 檢查是否有設定 cookie
     */
    public static boolean hasUAuthCookie(TorlaNixApplication app) {
        // Checks only the preference, not what CookieManager currently holds.
        SharedPreferences pref = SharedPrefManager.getInstance(app).preferences;
        String uAuth = pref.getString("com.torlanix.cookie.uauth", null);
        return uAuth != null;
    }

    /**
     * provides a convenient way to set the cookies
     */
    public static void setCookie(final String url, final String key, final String value, final String domain,
            final String path) {
        final CookieManager cookieManager = CookieManager.getInstance();

        // ----------
        // 把 package java.net 的 HttpCookie 當 cookie 紀錄
        final HttpCookie cookie = new HttpCookie(key, value);
        // With version 0, HttpCookie.toString gives the name=value form, and CookieManager stores
        // it under the url argument.
        cookie.setVersion(0);
        cookie.setDomain(domain);
        cookie.setPath(path);
        // ----------

        cookieManager.setCookie(url, cookie.toString());
    }

    public static void clearCookies(Context context) {

        // remove all cookies
        CookieManager.getInstance().removeAllCookie();

        // sync cookies
        syncCookies(context);
    }

    /**
     * 同步cookie
     */
    public static void syncCookies(final Context context) {

        // sync uAUTH cookie
        SharedPreferences pref = SharedPrefManager.getInstance(context).preferences;
        String uAuth = pref.getString("com.torlanix.cookie.uauth", null);

        // uAUTH and AUTH are each skipped when their preference is null, but appVer is set on
        // every call.
        if (uAuth != null) {
            setCookie(ApiUrlProvider.getPrimaryDomain(), "uAUTH", uAuth, ApiHost.getPrimaryHost(), "/");
            setCookie(ApiUrlProvider.getSecondaryDomain(), "uAUTH", uAuth, ApiHost.getSecondaryHost(), "/");
        }

        // sync AUTH cookie
        pref = SharedPrefManager.getInstance(context).preferences;
        String auth = pref.getString("com.torlanix.cookie.auth", null);
        if (auth != null) {
            setCookie(ApiUrlProvider.getPrimaryDomain(), "AUTH", auth, ApiHost.getPrimaryHost(), "/");
            setCookie(ApiUrlProvider.getSecondaryDomain(), "AUTH", auth, ApiHost.getSecondaryHost(), "/");
        }

        // sync version
        byte first = encodedBytes[2];
        // decodeBytes receives the third table byte and one more than it, and that second value
        // serves as both the length argument and the seed argument.
        byte second = (byte) (first + 1);
        String versionName = decodeBytes(first, second, second).intern();
        setCookie(ApiUrlProvider.getPrimaryDomain(), "appVer", versionName, ApiHost.getPrimaryHost(), "/");
        setCookie(ApiUrlProvider.getSecondaryDomain(), "appVer", versionName, ApiHost.getSecondaryHost(), "/");
    }

    /**
     * builds the cookie string for the http header.
     *
     * @return CookieString for http header
     */
    public static String buildCookieHeader(TorlaNixApplication app) {

        // Each pair ends in ";" with no space. With both values set, the header reads
        // uAUTH=x;AUTH=y; followed by the appVer pair.
        StringBuilder sb = new StringBuilder();

        // set uAUTH cookie
        SharedPreferences pref = SharedPrefManager.getInstance(app).preferences;
        String uAuth = pref.getString("com.torlanix.cookie.uauth", null);

        if (uAuth != null) {
            sb.append("uAUTH").append("=").append(uAuth).append(";");
        }

        // set AUTH cookie
        pref = SharedPrefManager.getInstance(app).preferences;
        String auth = pref.getString("com.torlanix.cookie.auth", null);
        if (auth != null) {
            sb.append("AUTH").append("=").append(auth).append(";");
        }

        // set appVer cookie - version
        byte first = encodedBytes[2];
        byte second = (byte) (first + 1);
        String versionName = decodeBytes(first, second, second).intern();
        sb.append("appVer").append("=").append(versionName).append(";");

        return sb.toString();
    }

    /**
     * Parse cookies
     */
    public static HashMap<String, String> parseCookies(final String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        HashMap<String, String> map = new HashMap<String, String>();

        // A null or empty cookie string from CookieManager gives an empty map.
        if (cookies != null && !cookies.isEmpty()) {

            // Entries are split on "; ", the separator getCookie uses, and a later duplicate name
            // overwrites an earlier one. For example, "a=1; b=x=y" maps a to 1 and b to x=y.
            String[] stringArr = cookies.split("; ");
            for (String str : stringArr) {
                // split only at the first "=" so values containing "=" stay whole
                String[] subArray = str.split("=", 2);
                map.put(subArray[0], subArray[1]);
            }
        }

        return map;
    }

    // decodes a string from encodedBytes; each byte is derived from the previous one
    private static String decodeBytes(final int str, final int bytes, final byte d) {
        // The buffer holds bytes * 4 + 6 bytes. The first byte is 50 - d * 3, and each later byte
        // adds encodedBytes[pos] - 1 to the one before it, with the first read at index str + 5.
        // new String(byte[], int) gives every char a high byte of 0.
        int pos = str + 4;
        byte[] barray = new byte[bytes * 4 + 6];
        int endPos = barray.length - 1;
        int index = -1;
        int decodedString = 50 - d * 3;
        while (true) {
            index++;
            barray[index] = (byte) decodedString;
            pos++;
            if (index == endPos) {
                return new String(barray, 0);
            }
            decodedString = encodedBytes[pos] + decodedString - 1;
            nextIndex = (lastIndex + 81) % 128;
        }
    }
}
