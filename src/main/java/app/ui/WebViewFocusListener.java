package app.ui;

import android.view.View;

/**
 * Before the web section sits in a list, a focus it gains is dropped, so the screen does not jump
 * to the page.
 */
final class WebViewFocusListener implements View.OnFocusChangeListener {
    private WebTabHolder holder;

    WebViewFocusListener(WebTabHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.clearFocus();
        }
    }
}
