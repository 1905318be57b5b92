package com.torlanix.data.model.memberzone;

import java.util.ArrayList;

/**
 * Answer of the VIP shop info request: the custom profile columns the shop asks its VIP members
 * for, a choice column with its choices.
 */
public class VipShopInfo {
    public ArrayList<VipMemberItemCommon> Data;
}
