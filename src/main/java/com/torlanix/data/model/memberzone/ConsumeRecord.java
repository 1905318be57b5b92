package com.torlanix.data.model.memberzone;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One of the member's trades: its day, the store and the amount paid.
 */
public class ConsumeRecord implements JsonParcelable {

    public String Date;
    public String StoreName;
    public double Amount;

    public static final Parcelable.Creator<ConsumeRecord> CREATOR = JsonParcelable.creator(ConsumeRecord.class);
}
