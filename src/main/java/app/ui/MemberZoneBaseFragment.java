/*
 * Base for the member-zone fragment. onCreate creates the DataSaver, and onViewCreated keeps the
 * root view. loadFromNetwork chains the requests into one subscription: the shop contract setting,
 * then three requests zipped together, then the refresh, trade order and present stages in turn,
 * and finally the shop member card saver. updateView copies the gathered state into the pending
 * wrapper and passes it to bindMemberData.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torlanix.memberzone.v2.MemberWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

/**
 * Member-zone fragment: loads the member data from the network (each stage stores its part in
 * state and in the member-zone cache) or from that cache, and hands it to bindMemberData.
 */
public abstract class MemberZoneBaseFragment extends RxBaseFragment {
    /**
     * Shared by the load stages and updateView. Because it is final, the stages fill this one
     * instance instead of replacing it.
     */
    final MemberZoneState state = new MemberZoneState();
    DataSaver cache;
    /**
     * Must be set before updateView runs, since updateView writes into it with no null check.
     */
    MemberWrapper pendingWrapper;
    View rootView;

    public abstract void bindMemberData(MemberWrapper wrapper);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cache = new DataSaver(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
    }

    /**
     * The shop's contract setting comes first: it writes the CRM switch that the card and the tier
     * row read.
     */
    final void loadFromNetwork() {
        // The cast means only a MemberZoneFragment can run this; any other subclass throws
        // ClassCastException here.
        MemberZoneFragment fragment = (MemberZoneFragment) this;
        addSubscription(TorlaNixApiClient.fetchShopContractSetting(854)
                .flatMap(setting -> {
                    TorlaNixApplication.getInstance().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE).edit()
                            .putBoolean("com.torlanix.shopapp.iscrmenabled", setting.Data.IsCrmEnabled).apply();
                    // zip waits for all three requests and combines their results in one call of
                    // VipMemberDataZipFunc. An error from any of them ends the whole chain.
                    return Observable.zip(TorlaNixApiClient.fetchVipInfo(854, true),
                            TorlaNixApiClient.fetchCrmMemberTier(854),
                            TorlaNixApiClient.fetchVipMemberBenefits(854),
                            new VipMemberDataZipFunc(fragment));
                })
                .flatMap(new VipMemberRefreshFunc(fragment))
                .flatMap(new TradeOrderSaveFunc(fragment))
                .flatMap(new PresentStatusSaveFunc(fragment))
                .subscribe(new CrmShopMemberCardSaver(fragment)));
    }

    final void updateView(MemberZoneState state) {
        MemberWrapper wrapper = this.pendingWrapper;
        wrapper.vipMemberDataRoot = state.vipMemberDataRoot;
        wrapper.vipMemberBenefits = state.vipMemberBenefitsModel;
        wrapper.crmResult = state.crmMemberTierData;
        wrapper.thirdPartyTradeOrder = state.thirdPartyTradeOrderRoot;
        wrapper.nonVipOpenCardPresent = state.nonVipOpenCardPresentStatus;
        wrapper.openCardPresent = state.openCardPresentStatus;
        wrapper.birthdayPresent = state.birthdayPresentStatus;
        wrapper.crmShopMemberCard = state.crmShopMemberCard;
        bindMemberData(wrapper);
    }
}
