/*
 * Plain holder for a member's VIP info and shop card, CRM tier and CRM card data, and an
 * active-card flag; all fields are public.
 */
package app.ui;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.VipMemberInfo;
import com.torlanix.data.model.memberzone.VipShopMemberCard;

/**
 * 會員卡基本資料
 */
public class MemberCardData {
    public VipMemberInfo vipMemberInfo;
    public VipShopMemberCard vipShopMemberCard;
    public CrmMemberTier crmMemberTier;
    public CrmShopMemberCardData crmShopMemberCardData;
    public boolean isCardActive;
}
