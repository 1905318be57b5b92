package com.torlanix.data.model.memberzone;

import java.util.ArrayList;

/**
 * Body of the VIP member bind, register and update requests: the profile from the form, the shop
 * and the custom profile columns.
 */
public class VipMemberPostData {

    public VipMemberInfo VipMemberInfo;
    public int ShopId;
    public ArrayList<VipMemberItemCommon> VipMemberItemList;

    public VipMemberPostData(VipMemberInfo vipMemberInfo, int shopId, ArrayList<VipMemberItemCommon> vipMemberItemList) {
        this.VipMemberInfo = vipMemberInfo;
        this.ShopId = shopId;
        this.VipMemberItemList = vipMemberItemList;
    }
}
