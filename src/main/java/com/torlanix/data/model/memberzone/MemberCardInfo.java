package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One member card tier: its level, name, description and the conditions to keep and to reach it.
 */
public class MemberCardInfo implements Parcelable {

    public int Level;
    public String Name;
    public String Description;
    public ArrayList<MemberRenewCondition> RenewConditionList;
    public ArrayList<MemberUpgradeCondition> UpgradeConditionList;
    /** How the upgrade conditions apply: an app.ui.UpgradeType name. */
    public String UpgradeType;

    public MemberCardInfo() {}

    private MemberCardInfo(Parcel in) {
        Level = in.readInt();
        Name = in.readString();
        Description = in.readString();
        RenewConditionList = in.createTypedArrayList(MemberRenewCondition.CREATOR);
        UpgradeConditionList = in.createTypedArrayList(MemberUpgradeCondition.CREATOR);
        UpgradeType = in.readString();
    }

    public static final Parcelable.Creator<MemberCardInfo> CREATOR = new Parcelable.Creator<MemberCardInfo>() {

        public MemberCardInfo createFromParcel(Parcel in) {
            return new MemberCardInfo(in);
        }

        public MemberCardInfo[] newArray(int size) {
            return new MemberCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Level);
        dest.writeString(Name);
        dest.writeString(Description);
        dest.writeTypedList(RenewConditionList);
        dest.writeTypedList(UpgradeConditionList);
        dest.writeString(UpgradeType);
    }
}
