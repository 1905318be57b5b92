package app.ui;

import android.webkit.WebView;

/**
 * Shared set-up of the app's in-list web views.
 */
final class WebViewHelper {

    private WebViewHelper() {
    }

    /** Lets the page keep its web storage, as product pages with scripts expect. */
    static void init(WebView webView) {
        webView.getSettings().setDomStorageEnabled(true);
    }
}
