package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

import org.apache.commons.collections.Predicate;

/**
 * The first group of a coupon list: in the member's list the coupons still usable, in the shop's
 * list the coupons still available.
 */
final class PrimaryCouponPredicate implements Predicate {
    private PhpCouponListFragment fragment;

    PrimaryCouponPredicate(PhpCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean evaluate(Object object) {
        PhpCouponItem item = (PhpCouponItem) object;
        if (fragment.couponType.equals("com.torlanix.coupon.myList")) {
            return item.coupon.user_usage_status;
        }
        return new CouponUtil().couponIsAvailable(item.coupon);
    }
}
