package com.torlanix.data.model.memberzone;

/**
 * Answer of the VIP shop info request.
 */
public class VipShopInfo {
}
