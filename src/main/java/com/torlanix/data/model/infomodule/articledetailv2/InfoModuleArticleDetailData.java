package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.List;

/**
 * An article's detail.
 */
public class InfoModuleArticleDetailData implements Parcelable {

    private int Id;
    private String ShopName;
    private String Title;
    private String Uuid;
    private String Subtitle;
    private String ImageUrl;
    private List<InfoModuleCommonDetailDataItemList> ItemList;

    public InfoModuleArticleDetailData() {
    }

    public int getId() {
        return Id;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getTitle() {
        return Title;
    }

    public String getUuid() {
        return Uuid;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return ItemList;
    }

    private InfoModuleArticleDetailData(Parcel in) {
        Id = in.readInt();
        ShopName = in.readString();
        Title = in.readString();
        Uuid = in.readString();
        Subtitle = in.readString();
        ImageUrl = in.readString();
        ItemList = in.createTypedArrayList(InfoModuleCommonDetailDataItemList.CREATOR);
    }

    public static final Parcelable.Creator<InfoModuleArticleDetailData> CREATOR = new Parcelable.Creator<InfoModuleArticleDetailData>() {

        public InfoModuleArticleDetailData createFromParcel(Parcel in) {
            return new InfoModuleArticleDetailData(in);
        }

        public InfoModuleArticleDetailData[] newArray(int size) {
            return new InfoModuleArticleDetailData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(ShopName);
        dest.writeString(Title);
        dest.writeString(Uuid);
        dest.writeString(Subtitle);
        dest.writeString(ImageUrl);
        dest.writeTypedList(ItemList);
    }
}
