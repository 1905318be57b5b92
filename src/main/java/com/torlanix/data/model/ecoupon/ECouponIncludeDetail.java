package com.torlanix.data.model.ecoupon;

/**
 * An e-coupon detail answer.
 */
public class ECouponIncludeDetail {

    public ECouponDetail ECouponDetail_2;
}
