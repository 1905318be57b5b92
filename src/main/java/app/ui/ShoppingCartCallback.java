package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * Receives the cart parsed by ShoppingCartSubscriber.
 */
interface ShoppingCartCallback {
    void onCartLoaded(ShoppingCartV4 result);
}
