package app.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list page whose header follows the list: the subclass fills views in onCreateView, and
 * RecyclerScrollListener hands the list's scroll offset to the header.
 */
public abstract class ScrollableListFragment extends RxBaseFragment {
    Views views = new Views();

    /** The list and the header that moves with it. */
    static final class Views {
        RecyclerView recyclerView;
        ScrollHeader headerView;
    }

    interface ScrollHeader {
        void onScrollOffsetChanged(float offset);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.views.recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
    }
}
