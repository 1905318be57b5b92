package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

import java.util.List;

/**
 * Finds the app first-download coupon in a coupon feed and tells whether it can be picked.
 */
public final class PhpCouponHelper {

    /** The first item whose kind is "appfirstdownload" in any case, or null. */
    public PhpCouponItem findFirstDownloadCoupon(List<PhpCouponItem> list) {
        if (list != null) {
            for (PhpCouponItem item : list) {
                if (item.coupon != null && "appfirstdownload".equalsIgnoreCase(item.coupon.kind)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Pickable while the coupon is enabled and the member has not taken it yet. */
    public static boolean isPickable(PhpCouponItem item) {
        return item.coupon.isEnabled && !item.coupon.user_take_status;
    }
}
