/*
 * One store from the store list. Latitude, longitude and name are private and read through
 * getters, while address, phone and opening time are public fields.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One store location; its coordinates come as text.
 */
public class LocationListDataList implements JsonParcelable {

    private String Latitude;
    private String Longitude;
    private String Name;
    public String Address;
    public String Tel;
    public String OpenTime;

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    /**
     * Rebuilds a store from a Parcel through JsonParcelable.creator.
     */
    public static final Parcelable.Creator<LocationListDataList> CREATOR = JsonParcelable.creator(LocationListDataList.class);
}
