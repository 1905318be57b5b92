/*
 * WebChromeClient whose empty onRequestFocus ignores a page's requests to focus its WebView. The
 * stored holder is not read here.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NoFocusWebChromeClient extends WebChromeClient {

	private WebTabHolder holder;

	NoFocusWebChromeClient(WebTabHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onRequestFocus(WebView view) {}
}
