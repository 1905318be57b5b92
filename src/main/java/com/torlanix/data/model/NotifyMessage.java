package com.torlanix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push or frontend notify message; TargetType and CustomField1 tell what it opens.
 */
public class NotifyMessage implements Parcelable {

    public String Type;
    public String Title;
    public String Content;
    public String DateTime;
    public String TargetType;
    public String CustomField1;

    public NotifyMessage() {
    }

    private NotifyMessage(Parcel in) {
        Type = in.readString();
        Title = in.readString();
        Content = in.readString();
        DateTime = in.readString();
        TargetType = in.readString();
        CustomField1 = in.readString();
    }

    public static final Parcelable.Creator<NotifyMessage> CREATOR = new Parcelable.Creator<NotifyMessage>() {

        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(Title);
        dest.writeString(Content);
        dest.writeString(DateTime);
        dest.writeString(TargetType);
        dest.writeString(CustomField1);
    }
}
