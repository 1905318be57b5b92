/*
 * Bundles three PresentStatus values so they can travel as one Parcelable. writeToParcel and the
 * Parcel constructor must stay mirror images of each other: same fields, same order.
 */
package com.torlanix.memberzone.v2.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.memberzone.PresentStatus;

import app.ui.GsonProvider;
import app.ui.PresentStatusWrapperCreator;

/**
 * The member's three present statuses, fetched together. Parcelled as the JSON of each status.
 */
public class PresentStatusWrapper implements Parcelable {
    /**
     * A raw Parcelable.Creator, so its createFromParcel hands back an Object that callers must
     * cast.
     */
    public static final Parcelable.Creator CREATOR = new PresentStatusWrapperCreator();

    public PresentStatus nonVipOpenCardPresentStatus;
    public PresentStatus openCardPresentStatus;
    public PresentStatus birthdayPresentStatus;

    /**
     * With this constructor, all three statuses start as null.
     */
    public PresentStatusWrapper() {
    }

    /**
     * Reads three strings in the order they were written: non-VIP open card, open card, then
     * birthday; reordering only one side swaps the statuses.
     */
    public PresentStatusWrapper(Parcel in) {
        this.nonVipOpenCardPresentStatus = GsonProvider.gson.fromJson(in.readString(), PresentStatus.class);
        this.openCardPresentStatus = GsonProvider.gson.fromJson(in.readString(), PresentStatus.class);
        this.birthdayPresentStatus = GsonProvider.gson.fromJson(in.readString(), PresentStatus.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes a null status as the text null, which fromJson reads back as null.
        dest.writeString(GsonProvider.gson.toJson(this.nonVipOpenCardPresentStatus));
        dest.writeString(GsonProvider.gson.toJson(this.openCardPresentStatus));
        dest.writeString(GsonProvider.gson.toJson(this.birthdayPresentStatus));
    }
}
