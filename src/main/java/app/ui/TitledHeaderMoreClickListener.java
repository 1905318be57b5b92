/*
 * Click handler for a titled promotion header that reports the item's index and callback to the
 * holder's listener.
 */
package app.ui;

import android.view.View;

final class TitledHeaderMoreClickListener implements View.OnClickListener
{
    private PromotionListItem.TitledHeaderItem item;
    private PromotionViewHolders.HeaderViewHolder holder;

    TitledHeaderMoreClickListener(PromotionListItem.TitledHeaderItem item, PromotionViewHolders.HeaderViewHolder holder)
    {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener is read at click time, and clicks before one is attached are ignored.
        if (holder.listener == null)
        {
            return;
        }
        holder.listener.onMoreClick(item.index, item.callback);
    }
}
