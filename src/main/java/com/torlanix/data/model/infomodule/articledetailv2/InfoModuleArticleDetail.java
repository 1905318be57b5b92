package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The article detail answer.
 */
public class InfoModuleArticleDetail implements Parcelable {

    private String ReturnCode;
    private String Message;
    private InfoModuleArticleDetailData Data;

    public InfoModuleArticleDetail() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public InfoModuleArticleDetailData getData() {
        return Data;
    }

    private InfoModuleArticleDetail(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        Data = in.readParcelable(InfoModuleArticleDetailData.class.getClassLoader());
    }

    public static final Parcelable.Creator<InfoModuleArticleDetail> CREATOR = new Parcelable.Creator<InfoModuleArticleDetail>() {

        public InfoModuleArticleDetail createFromParcel(Parcel in) {
            return new InfoModuleArticleDetail(in);
        }

        public InfoModuleArticleDetail[] newArray(int size) {
            return new InfoModuleArticleDetail[size];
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
