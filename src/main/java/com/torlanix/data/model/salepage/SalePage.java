package com.torlanix.data.model.salepage;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One sale page as the API returns it. Parcelled as its API JSON, so every field travels.
 */
public class SalePage implements JsonParcelable {

    public SalePageData data;

    public SalePage() {}

    public static final Parcelable.Creator<SalePage> CREATOR = JsonParcelable.creator(SalePage.class);
}
