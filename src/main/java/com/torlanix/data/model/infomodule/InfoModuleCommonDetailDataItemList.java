package com.torlanix.data.model.infomodule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sale page listed in an article, album or video detail.
 */
public class InfoModuleCommonDetailDataItemList implements Parcelable {

    private Integer SalePageId;

    public InfoModuleCommonDetailDataItemList() {
    }

    public Integer getSalePageId() {
        return SalePageId;
    }

    private InfoModuleCommonDetailDataItemList(Parcel in) {
        SalePageId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<InfoModuleCommonDetailDataItemList> CREATOR = new Parcelable.Creator<InfoModuleCommonDetailDataItemList>() {

        public InfoModuleCommonDetailDataItemList createFromParcel(Parcel in) {
            return new InfoModuleCommonDetailDataItemList(in);
        }

        public InfoModuleCommonDetailDataItemList[] newArray(int size) {
            return new InfoModuleCommonDetailDataItemList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(SalePageId);
    }
}
