package com.torlanix.data.model.php;

/**
 * The answer to using a coupon, with the coupon's serial numbers.
 */
public class PhpCouponUseStatus {

    public PhpCouponItem.Coupon coupon;
    /** Why there is no coupon. */
    public String message;
}
