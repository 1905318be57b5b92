package com.torlanix.data.model.ecoupon;

/**
 * The member's status for one e-coupon.
 */
public class ECouponMemberECouponStatusList {

    public int ECouponId;
    public boolean IsTake;
    public boolean IsUsed;
}
