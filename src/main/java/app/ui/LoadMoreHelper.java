package app.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Joins a list's load-more callback with an optional second scroll listener (e.g. a header that
 * follows the list); used through EndlessScrollListener.
 */
public final class LoadMoreHelper extends RecyclerView.OnScrollListener {
    final LoadMoreListener listener;
    private final RecyclerView.OnScrollListener scrollListener;

    public LoadMoreHelper(LoadMoreListener listener, RecyclerView.OnScrollListener scrollListener) {
        this.listener = listener;
        this.scrollListener = scrollListener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(recyclerView, dx, dy);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
