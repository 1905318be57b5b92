/*
 * Reports whether java.net.URL accepts the string; a malformed one prints its stack trace and
 * gives false.
 */
package app.ui;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlValidator{
    static boolean isValidUrl(String url) {
        boolean result;
        try {
            new URL(url);
            result = true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
