package app.ui;

import android.view.View;

/**
 * A tap on the title bar of the browsed sale pages scrolls back to the first one.
 */
final class BannerClickListener implements View.OnClickListener {
    private SalePageListFragment2 fragment;

    BannerClickListener(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.recyclerView.scrollToPosition(0);
    }
}
