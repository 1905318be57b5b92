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
        public static final int KIND_1 = 1, KIND_2 = 2, KIND_3 = 3, KIND_4 = 4, KIND_5 = 5;
        public static final int KIND_6 = 6, KIND_7 = 7, KIND_8 = 8, KIND_9 = 9, KIND_10 = 10;
        // The member list builds each row under the first name of a pair, the row holder reads
        // the second. The four closing rows, which open other areas' pages, have kinds of their own.
        public static final int VIP_PRESENT = KIND_1, OPEN_CARD_GIFT = KIND_1;
        public static final int OPEN_CARD_PRESENT = KIND_2, OPEN_CARD_GIFT_NEW = KIND_2;
        public static final int BIRTHDAY_PRESENT = KIND_3, BIRTHDAY_GIFT = KIND_3;
        public static final int BRAND = KIND_4, STORE_POINTS = KIND_4;
        public static final int VIP_INFO = KIND_5, MEMBER_PROFILE = KIND_5;
        public static final int CRM_CARD = KIND_6, TIER_INFO = KIND_6;
        public static final int FAQ = KIND_7, HISTORY = KIND_8, PRESENT = KIND_9, CHANGE_PASSWORD = KIND_10;
        public static final int MEMBER_ORDER = 11, COUPON = 12, FAVORITE = 13, SETTINGS = 14;

        protected TierKind() {

        }
    }
}
