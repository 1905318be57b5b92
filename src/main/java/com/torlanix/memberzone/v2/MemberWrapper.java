/*
 * A plain holder with public fields and no constructor, so every field is null until a caller
 * assigns it. It gathers what the member zone shows in one object.
 */
package com.torlanix.memberzone.v2;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * All the member zone shows, from the network or from the member-zone cache.
 */
public class MemberWrapper {
    public VipMemberDataRoot vipMemberDataRoot;
    public VipMemberBenefitsModel vipMemberBenefits;
    public CrmMemberTierData crmResult;
    public ThirdPartyTradeOrderRoot thirdPartyTradeOrder;
    /**
     * These three present statuses are the same three that PresentStatusWrapper parcels together.
     */
    public PresentStatus nonVipOpenCardPresent;
    public PresentStatus openCardPresent;
    public PresentStatus birthdayPresent;
    public CrmShopMemberCard crmShopMemberCard;
}
