/*
 * Hands a freshly loaded cart to ReachQtyPromotionFragment by storing it in cart2, then rebinds
 * the item views and only after that hides the progress bar.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Puts a reloaded cart into the reach-quantity promotion page's summary.
 */
final class CartReloadCallback implements ShoppingCartCallback {
    private final ReachQtyPromotionFragment fragment;

    CartReloadCallback(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCartLoaded(ShoppingCartV4 result) {
        fragment.cart2 = result;
        fragment.bindCartToItems();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
