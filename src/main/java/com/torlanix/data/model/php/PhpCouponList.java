package com.torlanix.data.model.php;

import java.util.ArrayList;

/**
 * A coupon list answer.
 */
public class PhpCouponList {

    public ArrayList<PhpCouponItem> feed;
}
