/*
 * Keeps each request of the fragment in one CompositeSubscription. Subclasses add requests through
 * addSubscription, and onStop clears the set. Clearing unsubscribes each request but leaves the
 * set ready for requests added after the next start.
 */
package app.ui;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment of an AppCompatActivity whose requests are cancelled when it stops.
 */
public class RxBaseFragment extends BaseFragment {
    AppCompatActivity hostActivity;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity.
        this.hostActivity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.subscriptions.clear();
    }

    protected final void addSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }

    protected final boolean hasPendingRequests() {
        return this.subscriptions.hasSubscriptions();
    }

    protected final void clearSubscriptions() {
        this.subscriptions.clear();
    }
}
