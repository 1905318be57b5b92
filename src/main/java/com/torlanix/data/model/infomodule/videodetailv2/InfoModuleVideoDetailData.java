package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.List;

/**
 * A video's detail.
 */
public class InfoModuleVideoDetailData implements Parcelable {

    private int Id;
    private String ShopName;
    private String Title;
    private String Subtitle;
    private String ClipLink;
    private List<InfoModuleCommonDetailDataItemList> ItemList;

    public InfoModuleVideoDetailData() {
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

    public String getSubtitle() {
        return Subtitle;
    }

    public String getClipLink() {
        return ClipLink;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return ItemList;
    }

    private InfoModuleVideoDetailData(Parcel in) {
        Id = in.readInt();
        ShopName = in.readString();
        Title = in.readString();
        Subtitle = in.readString();
        ClipLink = in.readString();
        ItemList = in.createTypedArrayList(InfoModuleCommonDetailDataItemList.CREATOR);
    }

    public static final Parcelable.Creator<InfoModuleVideoDetailData> CREATOR = new Parcelable.Creator<InfoModuleVideoDetailData>() {

        public InfoModuleVideoDetailData createFromParcel(Parcel in) {
            return new InfoModuleVideoDetailData(in);
        }

        public InfoModuleVideoDetailData[] newArray(int size) {
            return new InfoModuleVideoDetailData[size];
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
        dest.writeString(Subtitle);
        dest.writeString(ClipLink);
        dest.writeTypedList(ItemList);
    }
}
