package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

/**
 * Hands the calculated basket to the callback.
 */
final class FetchDataSubscriber extends NetworkErrorSubscriber<Basket> {
    private ApiSubscriber2 owner;
    private DataCallback callback;

    FetchDataSubscriber(ApiSubscriber2 owner, DataCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(Basket basket) {
        callback.onDataLoaded(basket);
    }
}
