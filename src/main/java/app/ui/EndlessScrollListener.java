package app.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Passes scrolls on to the given listener and, when that is a LoadMoreHelper, asks it for the
 * next page once the last rows come into view; it asks again only after the list has grown.
 */
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private final RecyclerView.OnScrollListener listener;
    private int previousTotal = 0;
    private boolean loading = false;

    public EndlessScrollListener(RecyclerView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (this.listener != null) {
            this.listener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.listener != null) {
            this.listener.onScrolled(recyclerView, dx, dy);
        }
        if (!(this.listener instanceof LoadMoreHelper) || recyclerView.getLayoutManager() == null
                || recyclerView.getChildCount() == 0) {
            return;
        }
        int total = recyclerView.getLayoutManager().getItemCount();
        if (this.loading && total > this.previousTotal) {
            this.loading = false;
        }
        if (total < this.previousTotal) {
            this.loading = false;
        }
        this.previousTotal = total;
        int lastVisible = recyclerView.getChildAdapterPosition(
                recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (!this.loading && dy > 0 && lastVisible >= total - VISIBLE_THRESHOLD) {
            this.loading = true;
            ((LoadMoreHelper) this.listener).listener.onLoadMore();
        }
    }
}
