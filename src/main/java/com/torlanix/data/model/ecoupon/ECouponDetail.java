package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One e-coupon of a shop.
 */
public class ECouponDetail implements Parcelable {

    public int Id;
    public String TypeDef;
    public String EcouponWording;
    public double DiscountPrice;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public int CouponTotalCount;
    public String ImgUrl;
    public String ShopName;

    public ECouponDetail() {
    }

    private ECouponDetail(Parcel in) {
        Id = in.readInt();
        TypeDef = in.readString();
        EcouponWording = in.readString();
        DiscountPrice = in.readDouble();
        StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        CouponTotalCount = in.readInt();
        ImgUrl = in.readString();
        ShopName = in.readString();
    }

    public static final Parcelable.Creator<ECouponDetail> CREATOR = new Parcelable.Creator<ECouponDetail>() {

        public ECouponDetail createFromParcel(Parcel in) {
            return new ECouponDetail(in);
        }

        public ECouponDetail[] newArray(int size) {
            return new ECouponDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(TypeDef);
        dest.writeString(EcouponWording);
        dest.writeDouble(DiscountPrice);
        dest.writeParcelable(StartDateTime, flags);
        dest.writeParcelable(EndDateTime, flags);
        dest.writeInt(CouponTotalCount);
        dest.writeString(ImgUrl);
        dest.writeString(ShopName);
    }
}
