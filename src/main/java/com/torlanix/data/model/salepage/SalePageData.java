package com.torlanix.data.model.salepage;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * The sale page itself. Parcelled as its API JSON, so every field travels.
 */
public class SalePageData implements JsonParcelable {

    public int Id;
    public String Title;
    public String ShopName;
    public int ShopCategoryId;
    public double Price;
    public double SuggestPrice;
    public String StatusDef;
    public ArrayList<SalePageImage> ImageList;
    public ArrayList<String> PayTypeDefList;
    public ArrayList<String> ShippingTypeDefList;
    /** The SKUs to choose from: each option's name, stock and per-order cap. */
    public ArrayList<SKUPropertySetWithPic> SKUPropertySetList;
    public ArrayList<InstallmentShopInstallmentList> InstallmentList;
    public ArrayList<ECouponShopECoupon> ECoupons;
    public ArrayList<Promotion> Promotions;
    public Uri TradesOrderListUri;

    public SalePageData() {}

    /**
     * A path on the web host.
     */
    public static class Uri {
        public String Path;
    }

    public static final Parcelable.Creator<SalePageData> CREATOR = JsonParcelable.creator(SalePageData.class);
}
