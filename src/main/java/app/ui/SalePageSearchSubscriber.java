/*
 * Subscriber for a sale page search made by ShopCategoryPresenter. On a result it stops the
 * refresh spinner and hides the loading view. It then appends the pages or replaces the list,
 * depending on the flag given at construction.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.torlanix.data.model.search.ShopSalePageBySearch;

final class SalePageSearchSubscriber extends BaseSubscriber {
    private ShopCategoryPresenter owner;
    private boolean append;

    SalePageSearchSubscriber(ShopCategoryPresenter owner, boolean append) {
        this.owner = owner;
        this.append = append;
    }

    @Override
    public final void onNext(Object o) {
        // Any result of another type throws ClassCastException here.
        ShopSalePageBySearch result = (ShopSalePageBySearch)o;
        final SwipeRefreshLayout view = this.owner.refreshLayout;
            // A null refresh layout means the result is not shown, yet the code below still marks
            // sale pages as loaded.
            if (view != null) {
                view.setRefreshing(false);
                this.owner.loadingView.setVisibility(View.GONE);
                if (this.append) {
                    ShopCategoryPresenter.appendSalePages(this.owner, result);
                } else {
                    ShopCategoryPresenter.replaceSalePages(this.owner, result);
                }
            }

            // Setting the loaded flag before hideLoadingIfDone lets that check count this search
            // as finished.
            ShopCategoryPresenter.setSalePagesLoaded(this.owner, true);
            ShopCategoryPresenter.hideLoadingIfDone(this.owner);
    }

    /** A failed search ends the refresh and the loading view as an answer would. */
    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if (this.owner.refreshLayout != null) {
            this.owner.refreshLayout.setRefreshing(false);
            this.owner.loadingView.setVisibility(View.GONE);
        }
    }
}
