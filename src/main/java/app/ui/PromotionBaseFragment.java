/*
 * A base fragment that drops its Rx subscriptions on stop and supplies a MenuBuilder as its menu
 * helper.
 */
package app.ui;

import android.view.Menu;

import rx.subscriptions.CompositeSubscription;

public class PromotionBaseFragment extends BaseFragment {
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes all of them but leaves the composite usable for later subscriptions.
        this.subscriptions.clear();
    }

    @Override
    public final MenuHandle createMenuHelper(Menu menu) {
        return new MenuUtil.MenuBuilder(menu);
    }
}
