/*
 * Base fragment that fetches the shopping cart and tracks the requests it starts. fetchCart
 * subscribes a ShoppingCartSubscriber, which stores the parsed cart in the cart field and then
 * calls the given callback. addSubscription lets subclasses keep their own requests in the same
 * set, and onStop clears them all.
 */
package app.ui;

import android.view.Menu;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ShoppingCartLoader extends BaseFragment {
    private static int parity = 1;
    private static final byte[] seedBytes = {48, -73, -29, 93, 3, -4, -5, 6, -3};
    ShoppingCartV4 cart;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The request's second argument is rebuilt on every call: starting at 50, each next value
     * subtracts the seedBytes entry, from index 4 on, and then 1, for six bytes in all.
     */
    public final void fetchCart(ShoppingCartCallback resultCallback) {
        int value = 50;
        int position = 4;
        int index = 0;
        byte[] decoded = new byte[6];
        while (true) {
            decoded[index] = (byte) value;
            if (++index == 6) {
                break;
            }
            value = value - seedBytes[position] - 1;
            position++;
            if ((parity + 45) % 2 == 0) {
            }
        }
        String decodedString = new String(decoded, 0);
        subscriptions
               .add(TorlaNixApiClient.fetchShoppingCart(854, decodedString.intern())
               .subscribe(new ShoppingCartSubscriber(this, resultCallback)));
    }

    /** Keeps a request until the page stops. */
    final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() unsubscribes the pending cart requests but leaves the set usable for fetches
        // after a later restart.
        subscriptions.clear();
    }

    @Override
    public final MenuHandle createMenuHelper(Menu menu) {
        return new MenuUtil.MenuBuilder(menu);
    }
}
