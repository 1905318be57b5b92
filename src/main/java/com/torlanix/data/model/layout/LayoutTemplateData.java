package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.AlbumModuleItem;

/**
 * One layout template entry (an ad picture and where it leads). Parcelled as its API JSON, so
 * every field travels.
 */
public class LayoutTemplateData implements Parcelable {

    public Picture PicturePath;

    public LayoutTemplateData() {}

    public static class Picture {
        public String FullUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AlbumModuleItem.createGson().toJson(this));
    }

    public static final Parcelable.Creator<LayoutTemplateData> CREATOR = new Parcelable.Creator<LayoutTemplateData>() {

        public LayoutTemplateData createFromParcel(Parcel in) {
            return AlbumModuleItem.createGson().fromJson(in.readString(), LayoutTemplateData.class);
        }

        public LayoutTemplateData[] newArray(int size) {
            return new LayoutTemplateData[size];
        }
    };
}
