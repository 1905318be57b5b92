/*
 * Wraps a link in a WebContentFragment whose arguments carry it under WebViewActivity.EXTRA_URL,
 * the key its onCreateView reads to load the page.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Builds the in-screen web page for a link.
 */
final class UrlBuilder {

    private UrlBuilder() {
    }

    static Fragment newWebFragment(String url) {
        Bundle args = new Bundle();
        args.putString(WebViewActivity.EXTRA_URL, url);
        WebContentFragment fragment = new WebContentFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
