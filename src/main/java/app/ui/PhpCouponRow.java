package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * A coupon row of the coupon list.
 */
final class PhpCouponRow {
    final PhpCouponItem item;

    PhpCouponRow(PhpCouponItem item) {
        this.item = item;
    }
}
