package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * The member's CRM tier: card level, card art and name, end date and the trade summary.
 */
public class CrmMemberTier implements Parcelable {

    public int MemberCardLevel;
    public String MemberCardName;
    public String MemberCardImagePath;
    public TorlanixDate EndDateTime;
    public Summary DailySummary;

    /**
     * The member's trades summed up to UpdatedDate.
     */
    public static class Summary {
        public String UpdatedDate;
        public double TradesSum;
    }

    public CrmMemberTier() {}

    private CrmMemberTier(Parcel in) {
        MemberCardLevel = in.readInt();
        MemberCardName = in.readString();
        MemberCardImagePath = in.readString();
        EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        if (in.readInt() == 1) {
            DailySummary = new Summary();
            DailySummary.UpdatedDate = in.readString();
            DailySummary.TradesSum = in.readDouble();
        }
    }

    public static final Parcelable.Creator<CrmMemberTier> CREATOR = new Parcelable.Creator<CrmMemberTier>() {

        public CrmMemberTier createFromParcel(Parcel in) {
            return new CrmMemberTier(in);
        }

        public CrmMemberTier[] newArray(int size) {
            return new CrmMemberTier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(MemberCardLevel);
        dest.writeString(MemberCardName);
        dest.writeString(MemberCardImagePath);
        dest.writeParcelable(EndDateTime, flags);
        // 1 marks a summary that follows, 0 a null one.
        dest.writeInt(DailySummary != null ? 1 : 0);
        if (DailySummary != null) {
            dest.writeString(DailySummary.UpdatedDate);
            dest.writeDouble(DailySummary.TradesSum);
        }
    }
}
