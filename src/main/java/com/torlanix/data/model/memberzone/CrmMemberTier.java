package com.torlanix.data.model.memberzone;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * The member's CRM tier: card level, card art and name, end date and the trade summary.
 */
public class CrmMemberTier implements JsonParcelable {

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
        /** The highest sum of one day's trades, which a OneDayTradesSum condition reads. */
        public double OneDayTradesSum;
    }

    public static final Parcelable.Creator<CrmMemberTier> CREATOR = JsonParcelable.creator(CrmMemberTier.class);
}
