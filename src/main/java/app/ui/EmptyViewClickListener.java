/*
 * A click listener that runs EmptyStateFragment.showEmptyState for the fragment it was built with.
 */
package app.ui;

import android.view.View;

final class EmptyViewClickListener implements View.OnClickListener {
    private EmptyStateFragment fragment;

    EmptyViewClickListener(EmptyStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        EmptyStateFragment.showEmptyState(this.fragment);
    }
}
