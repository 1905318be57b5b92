package com.torlanix.data.model.php;

/**
 * The answer to taking a coupon.
 */
public class PhpCouponTakeStatus {

    public boolean status;
    public String message;
}
