package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * The member's e-coupons, grouped by shop.
 */
public class ECouponMemberList {

    public ArrayList<ECouponShopECoupon> ECouponList;
}
