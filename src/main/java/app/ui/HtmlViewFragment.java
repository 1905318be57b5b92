package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows the HTML given under com.torlanix.extra.html.
 */
public class HtmlViewFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.loadDataWithBaseURL(null, getArguments().getString("com.torlanix.extra.html"), "text/html", "utf-8", null);
        return webView;
    }
}
