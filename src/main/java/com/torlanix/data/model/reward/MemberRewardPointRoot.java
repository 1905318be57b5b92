package com.torlanix.data.model.reward;

/**
 * Answer of the member reward point request: the points the member holds.
 */
public class MemberRewardPointRoot {
    public MemberPoint Data;

    public static class MemberPoint {
        public int Point;
    }
}
