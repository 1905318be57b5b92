/*
 * Builds a WebView in code, gives it WebViewActivity's WebClient and loads the HTML string from
 * the arguments. With a null base URL, relative links resolve against about:blank.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows the HTML given under com.torlanix.extra.html; its links open as in WebViewActivity.
 */
public class HtmlViewFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewActivity.WebClient());
        // The arguments must be set before onCreateView runs.
        webView.loadDataWithBaseURL(null, getArguments().getString("com.torlanix.extra.html"), "text/html", "utf-8", null);
        return webView;
    }
}
