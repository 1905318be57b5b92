package com.torlanix.data.model.ecoupon;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One e-coupon of a shop.
 */
public class ECouponDetail implements JsonParcelable {

    public int Id;
    public String TypeDef;
    public String EcouponWording;
    public double DiscountPrice;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public int CouponTotalCount;
    public String ImgUrl;
    public String ShopName;
    /** In the member's own list: whether the member has used it. */
    public boolean IsUsed;

    public static final Parcelable.Creator<ECouponDetail> CREATOR = JsonParcelable.creator(ECouponDetail.class);
}
