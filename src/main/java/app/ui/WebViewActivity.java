package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page (extra com.torlanix.extra.url) or given HTML
 * (extra com.torlanix.product.productplus.webviewContent) in a WebView.
 */
public class WebViewActivity extends BaseActivity {
    static final String EXTRA_URL = "com.torlanix.extra.url";
    static final String EXTRA_HTML = "com.torlanix.product.productplus.webviewContent";

    WebView webView;
    boolean hasWebView;

    /** Keeps web links inside the screen's WebView; app links and other schemes go to openLink. */
    public static class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openLink((BaseActivity) view.getContext(), url);
        }
    }

    /**
     * Opens a link of a web page outside it: a link to the app (/ref/...) through
     * NotifyIntentHandler, a tel:, mailto:, market: or other non-web link in the app that takes it.
     * Returns false for a web (http, https) link, which the page loads itself.
     */
    static boolean openLink(BaseActivity activity, String url) {
        Uri uri = Uri.parse(url);
        boolean web = "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
        if (web && uri.getPath() != null && uri.getPath().startsWith("/ref/")) {
            return new NotifyIntentHandler(activity).handleIntent(
                    new Intent(Intent.ACTION_VIEW, uri.buildUpon().scheme("http").build()));
        }
        if (web) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(createWebClient());
        hasWebView = true;
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString(EXTRA_URL) != null) {
            webView.loadUrl(extras.getString(EXTRA_URL));
        } else if (extras != null && extras.getString(EXTRA_HTML) != null) {
            webView.loadDataWithBaseURL(null, extras.getString(EXTRA_HTML), "text/html", "utf-8", null);
        }
    }

    protected WebClient createWebClient() {
        return new WebClient();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** The screen itself, for code written against its fragment form. */
    public final Activity getActivity() {
        return this;
    }
}
