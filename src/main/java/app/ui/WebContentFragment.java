package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A web page (argument com.torlanix.extra.url) shown in a WebView inside the host screen. Its
 * urlHandler decides which links the page itself opens.
 */
public class WebContentFragment extends BaseFragment {

    UrlHandler urlHandler = new UrlHandler() {
        @Override
        public boolean handleUrl(WebView view, String url) {
            return WebViewActivity.openLink((BaseActivity) getActivity(), url);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        String url = getArguments() != null ? getArguments().getString(WebViewActivity.EXTRA_URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** Returns true when it handled the link itself, false to let the page load it. */
    interface UrlHandler {
        boolean handleUrl(WebView view, String url);
    }
}
