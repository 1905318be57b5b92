package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Ignores focus requests from page content, so the WebView is not given focus.
 */
final class NoFocusWebChromeClient extends WebChromeClient {

	private WebFragment fragment;

	NoFocusWebChromeClient(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRequestFocus(WebView view) {}
}
