/*
 * Passes the shipping request's outcome to SalePageActivity2. Either outcome hides the progress
 * bar, but only a result renders the page with the activity's sale page data and marks it as
 * loaded.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

/**
 * Shows the sale page with the shop's shipping choices once they arrive.
 */
final class ShopShippingSubscriber extends BaseSubscriber<ShopShipping> {
    private final SalePageActivity2 activity;

    ShopShippingSubscriber(SalePageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ShopShipping shipping) {
        activity.progressBar.setVisibility(View.GONE);
        SalePageActivity2.showSalePage(activity, activity.salePage.data, shipping);
        SalePageActivity2.markDataLoaded(activity, true);
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs BaseSubscriber's own error handling before the bar is hidden.
        super.onError(e);
        activity.progressBar.setVisibility(View.GONE);
    }
}
