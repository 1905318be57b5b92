/*
 * Saves the third-party trade order data to the fragment state and to preferences, then decides
 * which present statuses to request and combines them into one wrapper. A status that is not
 * requested is replaced by a single null, so combineLatest still gets a value from every source.
 * Its output is the input type of PresentStatusSaveFunc.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class TradeOrderSaveFunc implements Func1<ThirdPartyTradeOrderRoot, Observable<PresentStatusWrapper>> {
    private MemberZoneFragment fragment;

    TradeOrderSaveFunc(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<PresentStatusWrapper> call(final ThirdPartyTradeOrderRoot thirdPartyTradeOrderRoot) {
        fragment.state.thirdPartyTradeOrderRoot = thirdPartyTradeOrderRoot;
        String json = GsonProvider.gson.toJson(thirdPartyTradeOrderRoot);
        SharedPreferences.Editor editor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        editor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.thirdpartytradeorderroot", json);
        editor.apply();

        Observable<PresentStatus> nonVipOpenCardPresentStatusObservable = null;
        Observable<PresentStatus> openCardPresentStatusObservable = null;
        Observable<PresentStatus> birthdayPresentStatusObservable = null;
        // Without a device key or a store key no status is requested, and all three come out null.
        if (ApiHostConfig.hasDeviceKey() || ApiHostConfig.hasStoreKey()) {
            // Requires state.vipMemberDataRoot, with its datum and VIP member, to be set. A true
            // result requests only the non-VIP open-card status; otherwise the open-card and
            // birthday statuses are requested.
            if (ExpiryChecker.isVipMemberStatus(
                    fragment.state.vipMemberDataRoot.getDatum().getVipMember().getStatusTypeDef())) {
                nonVipOpenCardPresentStatusObservable = TorlaNixApiClient.fetchNonVIPOpenCardPresentStatus(
                        854, DialogUtils.getAccessToken());
                openCardPresentStatusObservable = Observable.just(null);
                birthdayPresentStatusObservable = Observable.just(null);
            } else {
                nonVipOpenCardPresentStatusObservable = Observable.just(null);
                openCardPresentStatusObservable = TorlaNixApiClient.fetchOpenCardPresentStatus(
                        854, DialogUtils.getAccessToken());
                birthdayPresentStatusObservable = TorlaNixApiClient.fetchBirthdayPresentStatus(
                        854, DialogUtils.getAccessToken());
            }
        } else {
            nonVipOpenCardPresentStatusObservable = Observable.just(null);
            openCardPresentStatusObservable = Observable.just(null);
            birthdayPresentStatusObservable = Observable.just(null);
        }
        // combineLatest waits until all three sources have emitted at least once before calling
        // PresentStatusZipFunc, so one slow request delays the wrapper.
        return Observable.combineLatest(nonVipOpenCardPresentStatusObservable, openCardPresentStatusObservable,
                birthdayPresentStatusObservable, new PresentStatusZipFunc(this));
    }
}
