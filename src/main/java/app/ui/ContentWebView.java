package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView placed in a list; the list is laid out again when the page changes size.
 */
public class ContentWebView extends WebView {
    private RecyclerView recyclerView;

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
