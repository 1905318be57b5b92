package com.torlanix.data.model.memberzone;

/**
 * Answer of the CRM member tier request.
 */
public class CrmMemberTierData {

    public String ReturnCode;
    public CrmMemberTier Data;
}
