package com.torlanix.data.model.memberzone;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

import java.util.ArrayList;

/**
 * The shop's member cards, one per tier level, and the card terms.
 */
public class CrmShopMemberCardData implements JsonParcelable {

    public CardSetting MemberCardSetting;
    public ArrayList<MemberCardInfo> MemberCardList;

    /**
     * Settings shared by all cards; Description holds the card terms.
     */
    public static class CardSetting {
        public String Description;
    }

    public static final Parcelable.Creator<CrmShopMemberCardData> CREATOR = JsonParcelable.creator(CrmShopMemberCardData.class);
}
