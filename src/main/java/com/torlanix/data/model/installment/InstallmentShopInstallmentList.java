package com.torlanix.data.model.installment;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One installment plan of the shop.
 */
public class InstallmentShopInstallmentList implements JsonParcelable {

    private boolean HasInterest;

    public boolean isHasInterest() {
        return HasInterest;
    }

    public static final Parcelable.Creator<InstallmentShopInstallmentList> CREATOR = JsonParcelable.creator(InstallmentShopInstallmentList.class);
}
