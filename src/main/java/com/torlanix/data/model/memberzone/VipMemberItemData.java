package com.torlanix.data.model.memberzone;

/**
 * Answer of the VIP member item request.
 */
public class VipMemberItemData {
}
