/*
 * Plain holder with one package-private field for each loaded part. updateView copies every field
 * into the matching MemberWrapper field, and any part not yet loaded stays null.
 */
package app.ui;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * The member zone data as the network stages of MemberZoneBaseFragment.loadFromNetwork receive it.
 */
final class MemberZoneState {
    VipMemberDataRoot vipMemberDataRoot;
    CrmMemberTierData crmMemberTierData;
    VipMemberBenefitsModel vipMemberBenefitsModel;
    ThirdPartyTradeOrderRoot thirdPartyTradeOrderRoot;
    /**
     * Three separate PresentStatus fields keep the non-VIP open-card, open-card and birthday
     * present states apart.
     */
    PresentStatus nonVipOpenCardPresentStatus;
    PresentStatus openCardPresentStatus;
    PresentStatus birthdayPresentStatus;
    CrmShopMemberCard crmShopMemberCard;
}
