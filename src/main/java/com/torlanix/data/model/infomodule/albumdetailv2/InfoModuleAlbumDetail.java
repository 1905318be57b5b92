package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The album detail answer.
 */
public class InfoModuleAlbumDetail implements Parcelable {

    private String ReturnCode;
    private String Message;
    private InfoModuleAlbumDetailData Data;

    public InfoModuleAlbumDetail() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public InfoModuleAlbumDetailData getData() {
        return Data;
    }

    private InfoModuleAlbumDetail(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        Data = in.readParcelable(InfoModuleAlbumDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetail> CREATOR = new Parcelable.Creator<InfoModuleAlbumDetail>() {

        public InfoModuleAlbumDetail createFromParcel(Parcel in) {
            return new InfoModuleAlbumDetail(in);
        }

        public InfoModuleAlbumDetail[] newArray(int size) {
            return new InfoModuleAlbumDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Message);
        dest.writeParcelable(Data, flags);
    }
}
