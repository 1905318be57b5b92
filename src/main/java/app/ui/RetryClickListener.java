/*
 * Retries loading the coupon on the given coupon detail fragment when the view is clicked.
 */
package app.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private CouponDetailFragment owner;

    RetryClickListener(CouponDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // This runs the same static load path, so a retry repeats the whole load for that
        // fragment.
        CouponDetailFragment.loadCoupon(this.owner);
    }
}
