package com.torlanix.data.model.reward;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Answer of the member reward point request: the points the member holds.
 */
public class MemberRewardPointRoot extends ReturnCode {
    public MemberPoint Data;

    public static class MemberPoint {
        public int Point;
    }
}
