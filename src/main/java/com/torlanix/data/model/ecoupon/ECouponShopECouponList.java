package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * The e-coupons of the shops, grouped by shop.
 */
public class ECouponShopECouponList {

    public String ReturnCode;
    public ArrayList<ECouponShopECoupon> ShopECouponList;
}
