/*
 * Holds the fields that article, album and video details share: id, shop name, title, subtitle and
 * listed sale pages. It is abstract and has no CREATOR, so each of those three subclasses declares
 * its own and a parcel reads back the concrete type.
 */
package com.torlanix.data.model.infomodule;

import com.torlanix.data.model.JsonParcelable;

import java.util.List;

/**
 * What the article, album and video details share.
 */
public abstract class InfoModuleDetailData implements JsonParcelable {

    private int Id;
    private String ShopName;
    private String Title;
    private String Subtitle;
    private List<InfoModuleCommonDetailDataItemList> ItemList;

    public int getId() {
        return Id;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getTitle() {
        return Title;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return ItemList;
    }
}
