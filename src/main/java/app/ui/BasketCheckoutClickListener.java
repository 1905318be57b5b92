/*
 * Starts checkout from the basket: on click it passes each of the presenter's basket sale pages
 * through AddToCartFunc and reports the outcome to a CheckoutDoneCallback.
 */
package app.ui;

import android.view.View;

import rx.Observable;

final class BasketCheckoutClickListener implements View.OnClickListener {

    final BasketPresenter owner;

    BasketCheckoutClickListener(BasketPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // With an empty basket the click does nothing: no tracking, no loading indicator and no
        // request.
        if (!BasketPresenter.getBasketSalePages(this.owner).isEmpty()) {
            this.owner.basketView.trackClick("basketGoToShoppingCart");
            this.owner.basketView.showLoading();

            BasketRepository apiSubscriber = this.owner.apiSubscriber;
            CheckoutDoneCallback doneCallback = new CheckoutDoneCallback(this);
            // Each sale page is emitted on its own and flatMapped into a call, and all results go
            // to one subscriber holding the done callback.
            Observable.from(BasketPresenter.getBasketSalePages(this.owner)).flatMap(new AddToCartFunc(apiSubscriber)).subscribe(new AddToCartSubscriber(apiSubscriber, doneCallback));
        }
    }

}
