package com.torlanix.data.model.memberzone;

/**
 * The VIP member's trades, part of VipMemberData.
 */
public class TradesInfo {
    public int TradesCount;
    public double TradesSum;
}
