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

        protected TierKind() {

        }
    }
}
