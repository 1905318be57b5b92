package app.ui;

import android.app.Activity;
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

    /** Keeps links inside the screen's WebView. */
    public static class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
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
