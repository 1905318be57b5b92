package app.ui;

import android.view.View;

/**
 * When the web section changes height, its list is laid out again.
 */
final class WebViewLayoutListener implements View.OnLayoutChangeListener {
    private WebTabHolder holder;

    WebViewLayoutListener(WebTabHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop && holder.recyclerView != null) {
            holder.recyclerView.requestLayout();
        }
    }
}
