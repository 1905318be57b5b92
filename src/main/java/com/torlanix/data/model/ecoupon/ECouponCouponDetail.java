/*
 * Parcelable e-coupon record whose public fields are written to a Parcel and rebuilt on the other
 * side. writeToParcel and the private Parcel constructor must handle the fields in the same order
 * and with the same types. CREATOR, which Android looks up by name, calls that constructor.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

public class ECouponCouponDetail implements Parcelable {

    public String StatusTypeDef;
    public boolean IsUsing;
    public int Id;
    public String TypeDef;
    public int ShopId;
    public String ECouponTypeDef;
    public String StatusUpdateDateTime;
    public boolean IsMix;
    public String Code;
    public boolean IsTake;
    public double DiscountPrice;
    public int ECouponId;
    public int MemberId;
    public String UsingEndDateTime;
    public String UsingStartDateTime;
    public String UseEndTimeWarningText;

    public ECouponCouponDetail() {}

    @Override
    public int describeContents(){
        return 0;
    }

    private ECouponCouponDetail(Parcel in) {
        StatusTypeDef = in.readString();
        // Booleans travel as ints: they are written as 1 or 0 and read back as true only for
        // exactly 1, so any other int becomes false.
        IsUsing = in.readInt() == 1;
        Id = in.readInt();
        TypeDef = in.readString();
        ShopId = in.readInt();
        ECouponTypeDef = in.readString();
        StatusUpdateDateTime = in.readString();
        IsMix = in.readInt() == 1;
        Code = in.readString();
        IsTake = in.readInt() == 1;
        // DiscountPrice is the only double; reading it with another type or moving it would shift
        // every later field.
        DiscountPrice = in.readDouble();
        ECouponId = in.readInt();
        MemberId = in.readInt();
        UsingEndDateTime = in.readString();
        UsingStartDateTime = in.readString();
        UseEndTimeWarningText = in.readString();
    }

    public static final Parcelable.Creator<ECouponCouponDetail> CREATOR = new Parcelable.Creator<ECouponCouponDetail>() {

        public ECouponCouponDetail createFromParcel(Parcel in) {
            return new ECouponCouponDetail(in);
        }

        // newArray only allocates the array, and each slot stays null until it is filled.
        public ECouponCouponDetail[] newArray(int size) {
            return new ECouponCouponDetail[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the reading order, so a new field must be added at the same place in both
        // methods.
        dest.writeString(StatusTypeDef);
        dest.writeInt(IsUsing?1:0);
        dest.writeInt(Id);
        dest.writeString(TypeDef);
        dest.writeInt(ShopId);
        dest.writeString(ECouponTypeDef);
        dest.writeString(StatusUpdateDateTime);
        dest.writeInt(IsMix?1:0);
        dest.writeString(Code);
        dest.writeInt(IsTake?1:0);
        dest.writeDouble(DiscountPrice);
        dest.writeInt(ECouponId);
        dest.writeInt(MemberId);
        dest.writeString(UsingEndDateTime);
        dest.writeString(UsingStartDateTime);
        dest.writeString(UseEndTimeWarningText);
    }
}
