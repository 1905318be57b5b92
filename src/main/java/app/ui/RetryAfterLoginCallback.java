package app.ui;

/**
 * After the login was renewed, puts the chosen SKU and quantity into the cart again.
 */
final class RetryAfterLoginCallback {
    private PromotionApiSubscriber subscriber;

    RetryAfterLoginCallback(PromotionApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    final void onLoginRefreshed() {
        subscriber.parent.activity.addToCart();
    }
}
