package com.torlanix.data.model.shopinfo;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * The shop's current e-coupons and promotions, and its online CRM (LINE) code.
 */
public class ShopIntroduceEntity implements JsonParcelable {

    public ArrayList<ECouponDetail> ECouponList;
    public ArrayList<Promotion> PromotionList;
    public String OnlineCRMCode;

    public static final Parcelable.Creator<ShopIntroduceEntity> CREATOR = JsonParcelable.creator(ShopIntroduceEntity.class);
}
