package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * The member's status for a list of e-coupons.
 */
public class ECouponStatusList {

    public ArrayList<ECouponMemberECouponStatusList> MemberECouponStatusList;
}
