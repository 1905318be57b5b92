package com.torlanix.data.model.memberzone;

import java.util.ArrayList;

/**
 * The VIP member's trades, part of VipMemberData: their count, sum and the records themselves.
 */
public class TradesInfo {
    public int TradesCount;
    public double TradesSum;
    public ArrayList<ConsumeRecord> TradesList;
}
