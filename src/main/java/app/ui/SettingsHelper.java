/*
 * Stores the logged-in member's status type, full name and card barcode in the app's private
 * shared preferences, and passes the card id to MemberPrefs. Each save is independent and may be
 * called in any order once the helper exists.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipShopMemberCard;

public final class SettingsHelper {

    private Context context;
    public SharedPreferences preferences;

    public SettingsHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the member's status type under com.login.member.typedef.
     */
    public void saveMemberData(VipMemberDataRoot memberData) {
        preferences.edit()
                .putString("com.login.member.typedef", memberData.getDatum().getVipMember().getStatusTypeDef())
                .apply();
    }

    /**
     * Keeps the member's full name; like the other saves it applies its own edit, so it returns at
     * once and the write reaches disk later.
     */
    public void saveMemberInfo(VipMemberDataRoot memberData) {
        preferences.edit()
                .putString("com.login.member.fullname", memberData.getDatum().getVipMemberInfo().getFullName())
                .apply();
    }

    /**
     * Keeps the card's barcode, which the side menu's barcode dialog shows.
     */
    public void saveMemberBarcode(VipShopMemberCard card) {
        // One edit holds both keys, so the barcode and its type are stored together.
        preferences.edit()
                .putString("com.login.member.barcode", card.getBarcodeValue())
                .putString("com.login.member.barcodetype", card.getBarcodeTypeDef())
                .apply();
    }

    /**
     * Keeps the card id where MemberPrefs.getCardId reads it.
     */
    public void saveMemberCardId(VipShopMemberCard card) {
        new MemberPrefs().setCardId(card.getId());
    }
}
