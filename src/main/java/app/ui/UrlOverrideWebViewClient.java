/*
 * WebView client that hands every URL load decision to the owner's urlHandler; its boolean result
 * tells the WebView whether the load was taken over.
 */
package app.ui;

import android.annotation.TargetApi;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient
{
    private WebContentFragment owner;

    UrlOverrideWebViewClient(WebContentFragment instance)
    {
        owner = instance;
    }

    @TargetApi(11)
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return owner.urlHandler.handleUrl(view, url);
    }
}
