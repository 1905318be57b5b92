package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the shop introduction request.
 */
public class ShopIntroduction implements Parcelable {

    public ShopIntroduceEntity ShopIntroduceEntity_2;

    public ShopIntroduction() {}

    private ShopIntroduction(Parcel in) {
        ShopIntroduceEntity_2 = in.readParcelable(ShopIntroduceEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopIntroduction> CREATOR = new Parcelable.Creator<ShopIntroduction>() {

        public ShopIntroduction createFromParcel(Parcel in) {
            return new ShopIntroduction(in);
        }

        public ShopIntroduction[] newArray(int size) {
            return new ShopIntroduction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ShopIntroduceEntity_2, flags);
    }
}
