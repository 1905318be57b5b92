package app.ui;

/**
 * After the login was renewed, puts the chosen SKU and quantity into the cart again.
 */
final class RetryAfterLoginCallback {
    private AddToCartResultSubscriber subscriber;

    RetryAfterLoginCallback(AddToCartResultSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    final void onLoginRefreshed() {
        subscriber.parent.activity.addToCart();
    }
}
