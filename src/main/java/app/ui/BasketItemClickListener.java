package app.ui;

/**
 * Takes a sale page out of the promotion page's basket and clears its selection in the list.
 */
final class BasketItemClickListener implements BasketItemViewHolder.Listener {
    private final PromotionDetailFragment fragment;

    BasketItemClickListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRemove(long salePageId, long skuId, int position) {
        fragment.basketView.removeItem(position);
        PromotionDetailFragment.syncSelectionWithBasket(fragment, salePageId);
    }
}
