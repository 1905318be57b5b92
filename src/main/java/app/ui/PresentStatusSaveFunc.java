/*
 * Takes the three present statuses gathered for the member zone and copies them into the
 * fragment's shared state. It then writes each one as JSON under its own key in the member-zone
 * preferences file and returns the request for the shop member card. Its input is what
 * PresentStatusZipFunc builds, and its output type is what CrmShopMemberCardSaver casts its item
 * to.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.memberzone.v2.viewholder.PresentStatusWrapper;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class PresentStatusSaveFunc implements Func1<PresentStatusWrapper, Observable<CrmShopMemberCard>> {
    private MemberZoneFragment fragment;

    PresentStatusSaveFunc(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<CrmShopMemberCard> call(final PresentStatusWrapper presentStatusWrapper) {
        // Any status may be null when TradeOrderSaveFunc skipped its fetch; Gson writes a null as
        // the text null, so the stored key is still replaced.
        fragment.state.nonVipOpenCardPresentStatus = presentStatusWrapper.nonVipOpenCardPresentStatus;
        fragment.state.openCardPresentStatus = presentStatusWrapper.openCardPresentStatus;
        fragment.state.birthdayPresentStatus = presentStatusWrapper.birthdayPresentStatus;

        PresentStatus nonVipOpenCardPresentStatus = presentStatusWrapper.nonVipOpenCardPresentStatus;
        String nonVipJson = GsonProvider.gson.toJson(nonVipOpenCardPresentStatus);
        // Each status gets its own editor and apply, which queues the write asynchronously and
        // does not block this call.
        SharedPreferences.Editor nonVipEditor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        nonVipEditor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.nonvipopencardpresentstatus", nonVipJson);
        nonVipEditor.apply();

        PresentStatus openCardPresentStatus = presentStatusWrapper.openCardPresentStatus;
        String openCardJson = GsonProvider.gson.toJson(openCardPresentStatus);
        SharedPreferences.Editor openCardEditor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        openCardEditor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.opencardpresentstatus", openCardJson);
        openCardEditor.apply();

        PresentStatus birthdayPresentStatus = presentStatusWrapper.birthdayPresentStatus;
        String birthdayJson = GsonProvider.gson.toJson(birthdayPresentStatus);
        SharedPreferences.Editor birthdayEditor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        birthdayEditor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.birthdaypresentstatus", birthdayJson);
        birthdayEditor.apply();

        // The card request is returned rather than subscribed here, so the caller's flatMap runs
        // it after all three saves.
        return TorlaNixApiClient.fetchCrmShopMemberCardInfo(854);
    }
}
