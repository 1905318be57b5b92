/*
 * Receives the coupon-list result from a subscription, casts it to PhpCouponList and hands it to
 * the owning fragment's showCoupons.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponList;

final class AllCouponSubscriber extends BaseSubscriber
{
    private PhpCouponListFragment owner;

    AllCouponSubscriber(PhpCouponListFragment fragment)
    {
        owner = fragment;
    }

    @Override
    public final void onNext(Object couponList) {
        PhpCouponListFragment.showCoupons(owner, (PhpCouponList) couponList);
    }
}
