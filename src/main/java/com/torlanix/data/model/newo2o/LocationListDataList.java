package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store location; its coordinates come as text.
 */
public class LocationListDataList implements Parcelable {

    private String Latitude;
    private String Longitude;
    private String Name;

    public LocationListDataList() {
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    private LocationListDataList(Parcel in) {
        Latitude = in.readString();
        Longitude = in.readString();
        Name = in.readString();
    }

    public static final Parcelable.Creator<LocationListDataList> CREATOR = new Parcelable.Creator<LocationListDataList>() {

        public LocationListDataList createFromParcel(Parcel in) {
            return new LocationListDataList(in);
        }

        public LocationListDataList[] newArray(int size) {
            return new LocationListDataList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(Name);
    }
}
