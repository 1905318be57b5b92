/*
 * Element of the grouped lists in ECouponMemberList and ECouponShopECouponList.
 */
package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * One shop's e-coupons.
 */
public class ECouponShopECoupon {

    public ArrayList<ECouponDetail> ECouponList;
}
