/*
 * Hands the member's coupon list to PhpCouponListFragment, which shows it, when the request behind
 * this subscriber delivers it.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponList;

/**
 * Shows the member's own coupons in the list.
 */
final class MyCouponSubscriber extends BaseSubscriber {
    private PhpCouponListFragment owner;

    MyCouponSubscriber(PhpCouponListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onNext(Object couponList) {
        // The result must be a PhpCouponList; any other type makes the cast fail.
        PhpCouponListFragment.showCoupons(owner, (PhpCouponList) couponList);
    }
}
