package app.ui;

import android.view.View;

/**
 * Reports the item's index and list layout to the holder's listener. Nothing happens while that
 * listener is null.
 */
final class ShowMoreCategoryClickListener implements View.OnClickListener {
    private PromotionListItem.ShowMoreNamedItem item;
    private PromotionViewHolders.ButtonViewHolder holder;

    ShowMoreCategoryClickListener(PromotionListItem.ShowMoreNamedItem item, PromotionViewHolders.ButtonViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.listener == null) {
            return;
        }
        holder.listener.onMoreClick(item.index, item.callback);
    }
}
