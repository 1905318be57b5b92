package app.ui;

/**
 * Rows of a coupon list other than coupons.
 */
final class CouponListSection {

    /** The line between the two groups of a coupon list. */
    static final class Separator {
    }
}
