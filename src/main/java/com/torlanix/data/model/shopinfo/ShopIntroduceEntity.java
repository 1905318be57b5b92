package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * The shop's current e-coupons and promotions, and its online CRM (LINE) code.
 */
public class ShopIntroduceEntity implements Parcelable {

    public ArrayList<ECouponDetail> ECouponList;
    public ArrayList<Promotion> PromotionList;
    public String OnlineCRMCode;

    public ShopIntroduceEntity() {}

    @SuppressWarnings("unchecked")
    private ShopIntroduceEntity(Parcel in) {
        ECouponList = in.readArrayList(ECouponDetail.class.getClassLoader());
        PromotionList = in.readArrayList(Promotion.class.getClassLoader());
        OnlineCRMCode = in.readString();
    }

    public static final Parcelable.Creator<ShopIntroduceEntity> CREATOR = new Parcelable.Creator<ShopIntroduceEntity>() {

        public ShopIntroduceEntity createFromParcel(Parcel in) {
            return new ShopIntroduceEntity(in);
        }

        public ShopIntroduceEntity[] newArray(int size) {
            return new ShopIntroduceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(ECouponList);
        dest.writeList(PromotionList);
        dest.writeString(OnlineCRMCode);
    }
}
