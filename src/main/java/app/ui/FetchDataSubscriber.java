/*
 * Passes each Basket the subscribed request emits straight to the DataCallback's onDataLoaded;
 * only onNext is overridden here, the rest comes from NetworkErrorSubscriber.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

/**
 * Hands the calculated basket to the callback.
 */
final class FetchDataSubscriber extends NetworkErrorSubscriber<Basket> {
    private BasketRepository owner;
    private DataCallback callback;

    FetchDataSubscriber(BasketRepository owner, DataCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(Basket basket) {
        callback.onDataLoaded(basket);
    }
}
