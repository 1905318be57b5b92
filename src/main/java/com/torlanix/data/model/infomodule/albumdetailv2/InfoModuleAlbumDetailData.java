package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.List;

/**
 * An album's detail.
 */
public class InfoModuleAlbumDetailData implements Parcelable {

    private int Id;
    private String ShopName;
    private String Uuid;
    private String Title;
    private String Subtitle;
    private String PublishedDate;
    private List<String> GalleryList;
    private Integer BackgroundColor;
    private List<InfoModuleCommonDetailDataItemList> ItemList;

    public InfoModuleAlbumDetailData() {
    }

    public int getId() {
        return Id;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getUuid() {
        return Uuid;
    }

    public String getTitle() {
        return Title;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getPublishedDate() {
        return PublishedDate;
    }

    public List<String> getGalleryList() {
        return GalleryList;
    }

    public Integer getBackgroundColor() {
        return BackgroundColor;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return ItemList;
    }

    private InfoModuleAlbumDetailData(Parcel in) {
        Id = in.readInt();
        ShopName = in.readString();
        Uuid = in.readString();
        Title = in.readString();
        Subtitle = in.readString();
        PublishedDate = in.readString();
        GalleryList = in.createStringArrayList();
        BackgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        ItemList = in.createTypedArrayList(InfoModuleCommonDetailDataItemList.CREATOR);
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetailData> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetailData>() {

        public InfoModuleAlbumDetailData createFromParcel(Parcel in) {
            return new InfoModuleAlbumDetailData(in);
        }

        public InfoModuleAlbumDetailData[] newArray(int size) {
            return new InfoModuleAlbumDetailData[size];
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
        dest.writeString(Uuid);
        dest.writeString(Title);
        dest.writeString(Subtitle);
        dest.writeString(PublishedDate);
        dest.writeStringList(GalleryList);
        dest.writeValue(BackgroundColor);
        dest.writeTypedList(ItemList);
    }
}
