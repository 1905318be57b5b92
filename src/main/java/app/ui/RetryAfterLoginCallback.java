package app.ui;

/**
 * After the login was renewed, loads the sale page again so the member can repeat the step.
 */
final class RetryAfterLoginCallback {
    private PromotionApiSubscriber subscriber;

    RetryAfterLoginCallback(PromotionApiSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    final void onLoginRefreshed() {
        subscriber.parent.activity.recreate();
    }
}
