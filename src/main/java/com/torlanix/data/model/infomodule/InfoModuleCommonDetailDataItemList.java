/*
 * Holds a sale page's id, title, picture URL and price as read from the answer. It parcels as one
 * JSON string through JsonParcelable.
 */
package com.torlanix.data.model.infomodule;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One sale page listed in an article, album or video detail.
 */
public class InfoModuleCommonDetailDataItemList implements JsonParcelable {

    /**
     * A boxed Integer, so it stays null when it is never set, while Price defaults to zero.
     */
    private Integer SalePageId;
    private String Title;
    private String PicUrl;
    private double Price;

    public Integer getSalePageId() {
        return SalePageId;
    }

    public String getTitle() {
        return Title;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public double getPrice() {
        return Price;
    }

    public static final Parcelable.Creator<InfoModuleCommonDetailDataItemList> CREATOR = JsonParcelable.creator(InfoModuleCommonDetailDataItemList.class);
}
