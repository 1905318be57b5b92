/*
 * Takes the coupon at once when the member is logged in. Otherwise it sets the fragment's
 * autoTakePending flag and starts a redirect task from the fragment's activity with null and false
 * arguments.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class TakeCouponClickListener implements View.OnClickListener {
    private CouponDetailFragment fragment;

    TakeCouponClickListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.isLoggedIn()) {
            this.fragment.takeCoupon();
        } else {
            this.fragment.autoTakePending = true;
            FragmentActivity activity = this.fragment.getActivity();
            TaskIntentBuilder redirectTaskBuilder = ActivityNavigator.newRedirectTask(null, null, false);
            redirectTaskBuilder.start(activity);
        }
    }
}
