/*
 * Marks the side bar's coupon request as done on every result, even a null one, and passes a
 * non-null feed to updateCouponBadge only once the menu adapter exists.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponList;

/**
 * Hands the coupon feed to SideBarFragment for the store coupon badge.
 */
final class SideBarCouponSubscriber extends BaseSubscriber {
    private SideBarFragment fragment;

    SideBarCouponSubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        PhpCouponList couponList = (PhpCouponList) o;
        this.fragment.isCouponRequestDone = true;
        if (couponList != null && couponList.feed != null && this.fragment.menuAdapter != null) {
            this.fragment.updateCouponBadge(couponList.feed);
        }
    }
}
