package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Fragment with pull-to-refresh: the subclass sets swipeRefreshLayout, then calls setupBaseView.
 */
public abstract class SwipeRefreshFragment extends RxBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swipeRefreshLayout;

    protected void setupBaseView() {
        this.swipeRefreshLayout.setOnRefreshListener(this);
    }
}
