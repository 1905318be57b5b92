package com.torlanix.data.model.reward;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

import java.util.ArrayList;

/**
 * Answer of the reward point detail request: the shop's reward point activities, each in full.
 */
public class RewardPointDetailRoot {

    public ArrayList<RewardPointActivity> Data;

    /**
     * A Location activity is redeemed in store with its barcode, a Gift activity trades points for
     * the gifts it lists.
     */
    public static class RewardPointActivity {
        public int Id;
        public String Type;
        public String Title;
        public String Description;
        public String ImageUrl;
        public String Barcode;
        public String BarcodeType;
        public ArrayList<Gift> Gifts;
    }

    /** A gift and the points it takes. */
    public static class Gift implements JsonParcelable {
        public String Name;
        public int Point;

        public static final Parcelable.Creator<Gift> CREATOR = JsonParcelable.creator(Gift.class);
    }
}
