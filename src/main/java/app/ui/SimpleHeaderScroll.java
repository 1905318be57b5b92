package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Moves a header up with the list's scroll, at most by its height, and back down again.
 */
public class SimpleHeaderScroll extends RecyclerView.OnScrollListener {
    private View headerView;
    private int headerHeight;

    SimpleHeaderScroll() {
    }

    public SimpleHeaderScroll(View headerView, int headerHeight) {
        this.headerView = headerView;
        this.headerHeight = headerHeight;
    }

    public int getScrollRange() {
        return headerHeight;
    }

    /** The space the list keeps free above its first row. */
    public final int getHeaderOffset() {
        return getScrollRange();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        applyScroll(headerView, dy, -headerHeight);
    }

    /** Moves the view up by dy, keeping its translation between minOffset and 0. */
    final void applyScroll(View view, int dy, int minOffset) {
        view.setTranslationY(Math.max(minOffset, Math.min(0, view.getTranslationY() - dy)));
    }

    final boolean isRecyclerAtEnd(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }
}
