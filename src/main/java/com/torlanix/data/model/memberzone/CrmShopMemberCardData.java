package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The shop's member cards, one per tier level, and the card terms.
 */
public class CrmShopMemberCardData implements Parcelable {

    public CardSetting MemberCardSetting;
    public ArrayList<MemberCardInfo> MemberCardList;

    /**
     * Settings shared by all cards; Description holds the card terms.
     */
    public static class CardSetting {
        public String Description;
    }

    public CrmShopMemberCardData() {}

    private CrmShopMemberCardData(Parcel in) {
        if (in.readInt() == 1) {
            MemberCardSetting = new CardSetting();
            MemberCardSetting.Description = in.readString();
        }
        MemberCardList = in.createTypedArrayList(MemberCardInfo.CREATOR);
    }

    public static final Parcelable.Creator<CrmShopMemberCardData> CREATOR = new Parcelable.Creator<CrmShopMemberCardData>() {

        public CrmShopMemberCardData createFromParcel(Parcel in) {
            return new CrmShopMemberCardData(in);
        }

        public CrmShopMemberCardData[] newArray(int size) {
            return new CrmShopMemberCardData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(MemberCardSetting != null ? 1 : 0);
        if (MemberCardSetting != null) {
            dest.writeString(MemberCardSetting.Description);
        }
        dest.writeTypedList(MemberCardList);
    }
}
