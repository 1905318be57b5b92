package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One condition to reach a tier: Type is a TradesSumType name, Value the amount.
 */
public class MemberUpgradeCondition implements Parcelable {

    public String Type;
    public int Value;

    public MemberUpgradeCondition() {}

    private MemberUpgradeCondition(Parcel in) {
        Type = in.readString();
        Value = in.readInt();
    }

    public static final Parcelable.Creator<MemberUpgradeCondition> CREATOR = new Parcelable.Creator<MemberUpgradeCondition>() {

        public MemberUpgradeCondition createFromParcel(Parcel in) {
            return new MemberUpgradeCondition(in);
        }

        public MemberUpgradeCondition[] newArray(int size) {
            return new MemberUpgradeCondition[size];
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
