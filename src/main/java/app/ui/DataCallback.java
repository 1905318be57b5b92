package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

/**
 * Receives the basket the server calculated.
 */
interface DataCallback {
    void onDataLoaded(Basket basket);
}
