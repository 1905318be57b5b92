/*
 * A base activity that collects Rx subscriptions and unsubscribes all of them in every onStop.
 */
package app.ui;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionActivity extends BaseActivity {
    private CompositeSubscription subscriptions;

    public SubscriptionActivity () {
        this.subscriptions = new CompositeSubscription();
    }
    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes and removes the entries but keeps the composite usable, so
        // subscriptions added after a restart are still tracked.
        this.subscriptions.clear();
    }
    protected final void addSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }
}
