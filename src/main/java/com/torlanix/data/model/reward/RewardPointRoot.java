package com.torlanix.data.model.reward;

import java.util.ArrayList;

/**
 * Answer of the reward point list request.
 */
public class RewardPointRoot {

    public ArrayList<RewardPoint> Data;

    /** One reward point record. */
    public static class RewardPoint {
        public String Title;
        public int Point;
    }
}
