package app.ui;

import com.torlanix.data.model.memberzone.CrmMemberTier;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * 會員資料TierCode的包裝
 */
public class MemberTierHolder {
    public int tierCode;
    public CrmMemberTier crmTier;
    public VipMemberDataRoot vipMemberData;

    /**
     * Only the tier code is set here. crmTier and vipMemberData stay null until they are assigned.
     */
    public MemberTierHolder(int tierCode) {
        this.tierCode = tierCode;
    }

    /**
     * Tier code constants 1 to 10. The protected constructor limits instantiation to the package
     * and subclasses.
     */
    public static final class TierKind {
        // The member list builds each row under the first name of a pair, the row holder reads
        // the second. The four closing rows, which open other areas' pages, have kinds of their own.
        public static final int VIP_PRESENT = 1, OPEN_CARD_GIFT = 1;
        public static final int OPEN_CARD_PRESENT = 2, OPEN_CARD_GIFT_NEW = 2;
        public static final int BIRTHDAY_PRESENT = 3, BIRTHDAY_GIFT = 3;
        public static final int BRAND = 4, STORE_POINTS = 4;
        public static final int VIP_INFO = 5, MEMBER_PROFILE = 5;
        public static final int CRM_CARD = 6, TIER_INFO = 6;
        public static final int FAQ = 7, HISTORY = 8, PRESENT = 9, CHANGE_PASSWORD = 10;
        public static final int MEMBER_ORDER = 11, COUPON = 12, FAVORITE = 13, SETTINGS = 14;

        protected TierKind() {

        }
    }
}
