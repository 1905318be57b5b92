/*
 * Click handler for a MoreGiftItem button that reports the item's index and sale page list to the
 * holder's listener.
 */
package app.ui;

import android.view.View;

final class ShowMoreItemClickListener implements View.OnClickListener
{
    private PromotionListItem.MoreGiftItem item;
    private PromotionViewHolders.ButtonViewHolder holder;

    ShowMoreItemClickListener(PromotionListItem.MoreGiftItem item, PromotionViewHolders.ButtonViewHolder holder)
    {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        // The listener is read at click time; with none set, the click is dropped.
        if (holder.listener == null)
        {
            return;
        }
        holder.listener.onMoreClick(item.index, item.salePages);
    }
}
