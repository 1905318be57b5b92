package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installment plan of the shop.
 */
public class InstallmentShopInstallmentList implements Parcelable {

    private boolean HasInterest;

    public InstallmentShopInstallmentList() {}

    public boolean isHasInterest() {
        return HasInterest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private InstallmentShopInstallmentList(Parcel in) {
        HasInterest = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(HasInterest ? 1 : 0);
    }

    public static final Parcelable.Creator<InstallmentShopInstallmentList> CREATOR = new Parcelable.Creator<InstallmentShopInstallmentList>() {

        public InstallmentShopInstallmentList createFromParcel(Parcel in) {
            return new InstallmentShopInstallmentList(in);
        }

        public InstallmentShopInstallmentList[] newArray(int size) {
            return new InstallmentShopInstallmentList[size];
        }
    };
}
