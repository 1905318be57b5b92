package com.torlanix.data.model.infomodule;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One sale page listed in an article, album or video detail.
 */
public class InfoModuleCommonDetailDataItemList implements JsonParcelable {

    private Integer SalePageId;

    public Integer getSalePageId() {
        return SalePageId;
    }

    public static final Parcelable.Creator<InfoModuleCommonDetailDataItemList> CREATOR = JsonParcelable.creator(InfoModuleCommonDetailDataItemList.class);
}
