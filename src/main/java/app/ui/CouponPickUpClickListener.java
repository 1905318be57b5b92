package app.ui;

import android.os.Bundle;
import android.view.View;

/**
 * Takes the coupon of the detail page; a guest is sent to log in first and the coupon is taken
 * when the page loads again.
 */
final class CouponPickUpClickListener implements View.OnClickListener {
    private ParentFragment fragment;

    CouponPickUpClickListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.isLoggedIn()) {
            fragment.takeCoupon();
        } else {
            fragment.autoTakePending = true;
            ActivityNavigator.newRedirectTask(null, new Bundle(), false).start(fragment.getActivity());
        }
    }
}
