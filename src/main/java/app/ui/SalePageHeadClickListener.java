/*
 * Turns a click on a sale page head into an event on the default EventBus, carrying the head's
 * layout template data.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.SalePageHeadClickEvent;

final class SalePageHeadClickListener implements View.OnClickListener {
    private SalePageViewHolder.HeadViewHolder holder;

    SalePageHeadClickListener(SalePageViewHolder.HeadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The template data is read from the holder at click time, so the event carries whatever
        // head is bound then, not what was bound at construction.
        EventBus.getDefault().post(new SalePageHeadClickEvent(this.holder.headSalePage.layoutTemplateData));
    }
}
