package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One condition to keep a tier: Type is a TradesSumType name, Value the amount.
 */
public class MemberRenewCondition implements Parcelable {

    public String Type;
    public int Value;

    public MemberRenewCondition() {}

    private MemberRenewCondition(Parcel in) {
        Type = in.readString();
        Value = in.readInt();
    }

    public static final Parcelable.Creator<MemberRenewCondition> CREATOR = new Parcelable.Creator<MemberRenewCondition>() {

        public MemberRenewCondition createFromParcel(Parcel in) {
            return new MemberRenewCondition(in);
        }

        public MemberRenewCondition[] newArray(int size) {
            return new MemberRenewCondition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeInt(Value);
    }
}
