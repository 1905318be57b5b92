package com.torlanix.data.model.reward;

/**
 * Answer of the reward point list request.
 */
public class RewardPointRoot {
}
