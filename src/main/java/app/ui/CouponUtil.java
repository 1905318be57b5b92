package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * Coupon states read by the coupon list and detail screens.
 */
public final class CouponUtil {

    /** Available while enabled and, for a limited coupon (type_id 1), not all taken. */
    public boolean couponIsAvailable(PhpCouponItem.Coupon coupon) {
        return coupon != null && coupon.isEnabled && !(coupon.type_id == 1 && coupon.count_limit <= coupon.usage_limit);
    }

    /** A gift coupon has the kind "gift" in any case. */
    public static boolean isGift(PhpCouponItem item) {
        return item != null && item.coupon != null && "gift".equalsIgnoreCase(item.coupon.kind);
    }

    public static boolean isFirstDownloadPickable(PhpCouponItem item) {
        return PhpCouponHelper.isPickable(item);
    }
}
