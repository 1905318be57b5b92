package app.ui;

import android.view.View;

/**
 * A screen that shows an EmptyView when it has nothing to list.
 */
public class EmptyStateFragment extends BaseFragment {
    EmptyView emptyView;

    static void showEmptyState(EmptyStateFragment fragment) {
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
