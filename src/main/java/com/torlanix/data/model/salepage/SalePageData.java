package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

import app.ui.AlbumModuleItem;

/**
 * The sale page itself. Parcelled as its API JSON, so every field travels.
 */
public class SalePageData implements Parcelable {

    public int Id;
    public String Title;
    public String ShopName;
    public int ShopCategoryId;
    public double Price;
    public double SuggestPrice;
    public String StatusDef;
    public ArrayList<SalePageImage> ImageList;
    public ArrayList<String> PayTypeDefList;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AlbumModuleItem.createGson().toJson(this));
    }

    public static final Parcelable.Creator<SalePageData> CREATOR = new Parcelable.Creator<SalePageData>() {

        public SalePageData createFromParcel(Parcel in) {
            return AlbumModuleItem.createGson().fromJson(in.readString(), SalePageData.class);
        }

        public SalePageData[] newArray(int size) {
            return new SalePageData[size];
        }
    };
}
