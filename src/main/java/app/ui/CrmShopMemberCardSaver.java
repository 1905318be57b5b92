/*
 * Receives the fetched shop member card, keeps it in the fragment's state, persists it as JSON in
 * the member-zone preferences file, and then redraws the fragment from that state.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.memberzone.CrmShopMemberCard;

final class CrmShopMemberCardSaver extends BaseSubscriber {
    private MemberZoneFragment fragment;

    CrmShopMemberCardSaver(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(final Object o) {
        final CrmShopMemberCard card = (CrmShopMemberCard) o;
        fragment.state.crmShopMemberCard = card;
        String json = GsonProvider.gson.toJson(card);
        SharedPreferences.Editor editor = TorlaNixApplication.getInstance()
                .getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE).edit();
        editor.putString("com.torlanix.memberzone.v2.memberzonedatasaver.crmshopmembercard", json);
        editor.apply();
        // The redraw comes last so the view reads the card that was just stored in state.
        fragment.updateView(fragment.state);
    }
}
