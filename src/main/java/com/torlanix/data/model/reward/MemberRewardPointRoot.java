package com.torlanix.data.model.reward;

/**
 * Answer of the member reward point request.
 */
public class MemberRewardPointRoot {
}
