/*
 * Combines the VIP member data, tier data and benefits into the fragment's state and writes each
 * as JSON under its own key in the member-zone preferences file. It also stores the member card's
 * barcode and id through SettingsHelper. It returns the fragment's own state object, now filled
 * in, rather than a copy.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

import rx.functions.Func3;

final class VipMemberDataZipFunc implements Func3<VipMemberDataRoot, CrmMemberTierData, VipMemberBenefitsModel, MemberZoneState> {
    private MemberZoneFragment fragment;

    VipMemberDataZipFunc(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final MemberZoneState call(final VipMemberDataRoot vipMemberDataRoot,
                                      final CrmMemberTierData crmMemberTierData,
                                      final VipMemberBenefitsModel vipMemberBenefitsModel) {
        // TradeOrderSaveFunc and VipMemberRefreshFunc read vipMemberDataRoot from this state, so
        // it must be set here before they run.
        fragment.state.vipMemberDataRoot = vipMemberDataRoot;
        fragment.state.crmMemberTierData = crmMemberTierData;
        fragment.state.vipMemberBenefitsModel = vipMemberBenefitsModel;

        String rootJson = GsonProvider.gson.toJson(vipMemberDataRoot);
        // Each value gets a separate editor and apply; the three asynchronous writes all go to the
        // same file.
        SharedPreferences.Editor rootEditor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        rootEditor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberdataroot", rootJson);
        rootEditor.apply();

        String tierJson = GsonProvider.gson.toJson(crmMemberTierData);
        SharedPreferences.Editor tierEditor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        tierEditor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.crmmembertierdata", tierJson);
        tierEditor.apply();

        String benefitsJson = GsonProvider.gson.toJson(vipMemberBenefitsModel);
        SharedPreferences.Editor benefitsEditor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        benefitsEditor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.vipmemberbenefitsmedel", benefitsJson);
        benefitsEditor.apply();

        SettingsHelper helper = new SettingsHelper(fragment.getContext());
        // Both calls take the VipShopMemberCard, so vipMemberDataRoot and its datum must be
        // non-null here.
        helper.saveMemberBarcode(vipMemberDataRoot.getDatum().getVipShopMemberCard());
        helper.saveMemberCardId(vipMemberDataRoot.getDatum().getVipShopMemberCard());
        // This is the same instance the fragment holds, so callers see the changes made above.
        return fragment.state;
    }
}
