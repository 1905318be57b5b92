/*
 * Click handler for a promotion header row that reports the header's index and its sale page list
 * to the row holder's listener.
 */
package app.ui;

import android.view.View;

final class HeaderMoreClickListener implements View.OnClickListener {
    private PromotionListItem.PromotionHeaderItem item;
    private PromotionViewHolders.HeaderViewHolder holder;

    HeaderMoreClickListener(PromotionListItem.PromotionHeaderItem item,
                            PromotionViewHolders.HeaderViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, and clicks are ignored while it is unset.
        if (holder.listener != null) {
            holder.listener.onMoreClick(item.index, item.salePages);
        }
    }
}
