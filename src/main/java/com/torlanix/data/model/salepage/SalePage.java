package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.AlbumModuleItem;

/**
 * One sale page as the API returns it. Parcelled as its API JSON, so every field travels.
 */
public class SalePage implements Parcelable {

    public SalePageData data;

    public SalePage() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AlbumModuleItem.createGson().toJson(this));
    }

    public static final Parcelable.Creator<SalePage> CREATOR = new Parcelable.Creator<SalePage>() {

        public SalePage createFromParcel(Parcel in) {
            return AlbumModuleItem.createGson().fromJson(in.readString(), SalePage.class);
        }

        public SalePage[] newArray(int size) {
            return new SalePage[size];
        }
    };
}
