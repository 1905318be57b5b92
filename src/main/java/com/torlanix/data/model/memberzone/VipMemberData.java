package com.torlanix.data.model.memberzone;

import java.util.ArrayList;

/**
 * The VIP member: status, profile and its custom profile columns, shop member card and trades.
 */
public class VipMemberData {

    private VipMember VipMember;
    private VipMemberInfo VipMemberInfo;
    private ArrayList<VipMemberItemCommon> VipMemberItemList;
    private VipShopMemberCard VipShopMemberCard;
    private TradesInfo TradesInfo;

    /**
     * The membership; StatusTypeDef is its status, null before the member is bound.
     */
    public static class VipMember {
        private String StatusTypeDef;

        public String getStatusTypeDef() {
            return StatusTypeDef;
        }
    }

    public VipMember getVipMember() {
        return VipMember;
    }

    public VipMemberInfo getVipMemberInfo() {
        return VipMemberInfo;
    }

    public ArrayList<VipMemberItemCommon> getVipMemberItemList() {
        return VipMemberItemList;
    }

    public VipShopMemberCard getVipShopMemberCard() {
        return VipShopMemberCard;
    }

    public TradesInfo getTradesInfo() {
        return TradesInfo;
    }
}
