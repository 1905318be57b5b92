package com.torlanix.data.model.memberzone;

/**
 * Answer of the CRM shop member card request.
 */
public class CrmShopMemberCard {

    public CrmShopMemberCardData Data;
}
