/*
 * Packs the shop introduction and the message list into one Parcelable for the notify screen. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: the
 * introduction first, then the messages.
 */
package com.torlanix.notify;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.NotifyWrapperCreator;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

/**
 * The notify screen's data: the shop introduction and the frontend messages.
 */
public final class NotifyWrapper implements Parcelable {
    public static final Parcelable.Creator<NotifyWrapper> CREATOR = new NotifyWrapperCreator();

    public ShopIntroduction shopIntroduction;
    public ArrayList<NotifyMessage> messages;

    public NotifyWrapper(ShopIntroduction shopIntroduction, ArrayList<NotifyMessage> messages) {
        this.shopIntroduction = shopIntroduction;
        this.messages = messages;
    }

    public NotifyWrapper(Parcel source) {
        // Passing ShopIntroduction's class loader lets the parcel find that class's CREATOR; a
        // null written by writeParcelable reads back as null.
        this.shopIntroduction = source.readParcelable(ShopIntroduction.class.getClassLoader());
        this.messages = source.createTypedArrayList(NotifyMessage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shopIntroduction, flags);
        // Each NotifyMessage writes itself; a null list reads back as null through
        // createTypedArrayList.
        dest.writeTypedList(this.messages);
    }
}
