/*
 * Turns a tap on the member zone's trades row into the consumption-records screen. It packs the
 * fragment's activity and the trades into a ConsumeItem and triggers ConsumeDataClickListener
 * directly.
 */
package app.ui;

import java.util.ArrayList;

final class MemberItemEventListener implements ItemEventCallback {
    private MemberZoneFragment fragment;

    MemberItemEventListener(MemberZoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A tap on the trades row opens the member's consumption records.
     */
    @Override
    public final void onItemEvent(Object obj, int i) {
        ConsumeMemberData.ConsumeItem consumeItem = new ConsumeMemberData.ConsumeItem();
        consumeItem.context = fragment.getActivity();
        // The item must be a VipMemberState. Its TradesList is copied into a new ArrayList, so the
        // records screen gets its own list.
        consumeItem.list = new ArrayList<>(((VipMemberState) obj).tradesInfo.TradesList);
        new ConsumeDataClickListener(consumeItem).onClick(null);
    }
}
