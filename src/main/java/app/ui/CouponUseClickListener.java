/*
 * Click handler that opens the coupon screen for the fragment's current coupon. It packs the user
 * coupon id and a used flag into extras and launches through a redirect builder with slide-up and
 * slide-down animations.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class CouponUseClickListener implements View.OnClickListener {

    private CouponDetailFragment fragment;

    CouponUseClickListener(CouponDetailFragment parentFragment)
    {
        fragment = parentFragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // Reads couponItem and its coupon with no null check, so both must be set before the
        // button can be clicked.
        int user_coupon_id = fragment.couponItem.getCoupon().user_coupon_id;
        Bundle extras = new Bundle();
        extras.putInt("com.torlanix.coupon.couponId", user_coupon_id);
        // The used flag is always set to true here, whatever the coupon's state.
        extras.putBoolean("com.torlanix.coupon.using.is.already.used", true);
        // The builder's fields are set one by one before start; targetClass and action choose the
        // destination.
        RedirectBuilder builder = new RedirectBuilder();
        builder.targetClass = CouponPresenter.class;
        builder.action = "com.torlanix.CONTENT_REDIRECT";
        builder.enterAnim = R.anim.slide_in_up_coupon;
        builder.exitAnim = R.anim.slide_out_bottom_coupon;
        builder.extras = extras;
        builder.start(activity);
    }
}
