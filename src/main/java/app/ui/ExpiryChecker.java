package app.ui;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.CrmShopMemberCardData;
import com.torlanix.data.model.memberzone.MemberCardInfo;

/**
 * Reads the VIP member's StatusTypeDef and whether a CRM card runs without end.
 */
final class ExpiryChecker {

    private ExpiryChecker() {
    }

    /** A plain member who has not opened the VIP card yet. */
    static boolean isPending(String statusTypeDef) {
        return MemberType.Normal.value.equalsIgnoreCase(statusTypeDef);
    }

    /** Any status other than a VIP membership, including none at all. */
    static boolean isExpired(String statusTypeDef) {
        return !MemberType.Vip.value.equalsIgnoreCase(statusTypeDef)
                && !MemberType.LocationVip.value.equalsIgnoreCase(statusTypeDef);
    }

    /** True when the status asks for the non-VIP open-card present. */
    static boolean isVipMemberStatus(String statusTypeDef) {
        return isExpired(statusTypeDef);
    }

    /** A card level without renew conditions never expires. */
    static boolean isPermanent(CrmMemberTier tier, CrmShopMemberCardData data) {
        if (tier == null || data == null || data.MemberCardList == null) {
            return false;
        }
        for (MemberCardInfo info : data.MemberCardList) {
            if (info.Level == tier.MemberCardLevel) {
                return info.RenewConditionList == null || info.RenewConditionList.isEmpty();
            }
        }
        return false;
    }
}
