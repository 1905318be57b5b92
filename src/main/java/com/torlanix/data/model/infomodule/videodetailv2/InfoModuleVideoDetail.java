package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video detail answer.
 */
public class InfoModuleVideoDetail implements Parcelable {

    private String ReturnCode;
    private String Message;
    private InfoModuleVideoDetailData Data;

    public InfoModuleVideoDetail() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public InfoModuleVideoDetailData getData() {
        return Data;
    }

    private InfoModuleVideoDetail(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        Data = in.readParcelable(InfoModuleVideoDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<InfoModuleVideoDetail> CREATOR = new Parcelable.Creator<InfoModuleVideoDetail>() {

        public InfoModuleVideoDetail createFromParcel(Parcel in) {
            return new InfoModuleVideoDetail(in);
        }

        public InfoModuleVideoDetail[] newArray(int size) {
            return new InfoModuleVideoDetail[size];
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
