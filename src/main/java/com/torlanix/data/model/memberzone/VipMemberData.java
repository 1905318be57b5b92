package com.torlanix.data.model.memberzone;

/**
 * The VIP member: status, profile, shop member card and trades.
 */
public class VipMemberData {

    private VipMember VipMember;
    private VipMemberInfo VipMemberInfo;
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

    public VipShopMemberCard getVipShopMemberCard() {
        return VipShopMemberCard;
    }

    public TradesInfo getTradesInfo() {
        return TradesInfo;
    }
}
