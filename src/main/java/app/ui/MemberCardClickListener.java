/*
 * Binds one card's data at construction. On tap it opens the card page with that tier and shop
 * card data, taking the context from the holder's item view at tap time.
 */
package app.ui;

import android.view.View;

/**
 * Opens the tier page of the bound member card.
 */
final class MemberCardClickListener implements View.OnClickListener {
    private MemberCardViewHolder holder;
    private MemberCardData data;

    MemberCardClickListener(MemberCardViewHolder holder, MemberCardData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.openMemberCard(holder.itemView.getContext(), data.crmMemberTier,
                data.crmShopMemberCardData);
    }
}
