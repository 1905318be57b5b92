package com.torlanix.data.model.reward;

/**
 * Answer of the reward point detail request.
 */
public class RewardPointDetailRoot {
}
