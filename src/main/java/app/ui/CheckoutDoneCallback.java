package app.ui;

/**
 * Runs once every basket item is in the shopping cart: opens the cart.
 */
final class CheckoutDoneCallback {
    private BasketCheckoutClickListener listener;

    CheckoutDoneCallback(BasketCheckoutClickListener listener) {
        this.listener = listener;
    }

    final void onDone() {
        ActivityNavigator.openCartPage(listener.owner.getContext());
    }
}
