/*
 * Wraps the shop introduction answer around one ShopIntroduceEntity, and parcels through the
 * creator JsonParcelable builds for it.
 */
package com.torlanix.data.model.shopinfo;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * Answer of the shop introduction request.
 */
public class ShopIntroduction implements JsonParcelable {

    public ShopIntroduceEntity ShopIntroduceEntity_2;

    /**
     * NotifyWrapper reads this type back from a parcel, which needs this CREATOR field.
     */
    public static final Parcelable.Creator<ShopIntroduction> CREATOR = JsonParcelable.creator(ShopIntroduction.class);
}
