package app.ui;

import android.view.View;

/**
 * Opens the member's profile settings from the name on the card.
 */
final class CardClickListener implements View.OnClickListener {
    private MemberCardViewHolder holder;

    CardClickListener(MemberCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        IntentBuilder.create(MemberZoneSettingFragment.class).start(holder.itemView.getContext());
    }
}
