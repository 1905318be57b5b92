/*
 * Reports a finished cart action on one promotion sale page cell to the row holder's listener, as
 * a cart change.
 */
package app.ui;

final class AddToCartListener implements CartButton.CartActionListener
{
    private PromotionListItem.SalePageItem item;
    private PromotionViewHolders.SalePageViewHolder holder;

    AddToCartListener(PromotionListItem.SalePageItem item, PromotionViewHolders.SalePageViewHolder holder)
    {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onCartComplete()
    {
        // The holder's listener may be unset, and then the completed action is dropped.
        if (holder.listener == null)
        {
            return;
        }
        holder.listener.onCartChanged();
    }

    @Override
    public final void onCartStart()
    {
    }
}
