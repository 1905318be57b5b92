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
        SalePageActivity2.access$4500(activity, activity.salePage.data, shipping);
        SalePageActivity2.access$5000(activity, true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.progressBar.setVisibility(View.GONE);
    }
}
