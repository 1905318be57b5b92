/*
 * Stops a tab's WebView from following links, since returning true keeps it from loading them.
 * After each page finishes, it re-lays out the holder's RecyclerView.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RefreshWebViewClient extends WebViewClient {
    private WebTabHolder holder;

    RefreshWebViewClient(WebTabHolder holder) {
        this.holder = holder;
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String s) {
        return  true;
    }

    public final void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        holder.recyclerView.requestLayout();
    }
}
