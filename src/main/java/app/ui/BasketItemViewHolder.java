package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

/**
 * One chosen sale page in the basket, with a button that takes it out again.
 */
final class BasketItemViewHolder extends RecyclerView.ViewHolder {
    final Listener listener;
    private final TextView title;
    private final View removeButton;

    /**
     * Told when a sale page is taken out of the basket.
     */
    interface Listener {
        void onItemRemove(long salePageId, long skuId, int position);
    }

    BasketItemViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        title = (TextView) itemView.findViewById(R.id.g2_basket_item_title);
        removeButton = itemView.findViewById(R.id.g2_basket_item_remove);
    }

    void bind(BasicBasketSalePageList salePage) {
        title.setText(salePage.getTitle() + " ×" + salePage.getQty());
        removeButton.setOnClickListener(new BasketSalePageClickListener(this, salePage));
    }
}
