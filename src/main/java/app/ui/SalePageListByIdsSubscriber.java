/*
 * Fills the fragment's adapter from a result fetched by ids. On success it hides the progress bar,
 * replaces the list, shows or hides the empty view and refreshes. On error it only hides the
 * progress bar after the base handling.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageListByIds;

/**
 * Shows the browsed sale pages, or the empty view when none came back.
 */
final class SalePageListByIdsSubscriber extends BaseSubscriber<SalePageListByIds> {
    private SalePageListFragment2 fragment;

    SalePageListByIdsSubscriber(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(SalePageListByIds result) {
        this.fragment.progressBar.setVisibility(View.GONE);
        // The list is cleared before the null check, so a null result or null data leaves it empty
        // and shows the empty view.
        this.fragment.adapter.salePages.clear();
        if (result != null && result.data != null) {
            this.fragment.adapter.salePages.addAll(result.data);
        }
        this.fragment.emptyView.setVisibility(this.fragment.adapter.salePages.isEmpty() ? View.VISIBLE : View.GONE);
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
