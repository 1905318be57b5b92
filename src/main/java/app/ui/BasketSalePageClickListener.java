/*
 * Turns a click on a basket row into a removal request, passing the sale page id, SKU id and row
 * position to the holder's listener.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

final class BasketSalePageClickListener implements View.OnClickListener {
    private BasketItemViewHolder adapterHolder;
    private BasicBasketSalePageList salePage;

    BasketSalePageClickListener(BasketItemViewHolder basketItemViewHolder, BasicBasketSalePageList basicBasketSalePageList) {
        this.adapterHolder = basketItemViewHolder;
        this.salePage = basicBasketSalePageList;
    }

    @Override
    public final void onClick(View view) {
        // Position is read at click time, so it reflects any row moves since binding.
        this.adapterHolder.listener.onItemRemove(this.salePage.getSalePageId(), this.salePage.getSaleProductSKUId(), this.adapterHolder.getAdapterPosition());
    }
}
