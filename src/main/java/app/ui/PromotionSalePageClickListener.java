/*
 * Row click handler for a sale page cell that passes that item's sale page to the holder's
 * listener when one is set.
 */
package app.ui;

import android.view.View;

final class PromotionSalePageClickListener implements View.OnClickListener {
    private PromotionListItem.SalePageItem item;
    private PromotionViewHolders.SalePageViewHolder holder;

    PromotionSalePageClickListener(PromotionListItem.SalePageItem item,
                               PromotionViewHolders.SalePageViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one attached after binding still receives the
        // click.
        if (holder.listener != null) {
            holder.listener.onSalePageClick(item.salePage);
        }
    }
}
