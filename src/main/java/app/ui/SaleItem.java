package app.ui;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

/**
 * A sale page row of the promotion detail list; selected once it is in the basket.
 */
class SaleItem {
    BasicBasketSalePageList salePage;
    boolean selected;

    SaleItem(BasicBasketSalePageList salePage) {
        this.salePage = salePage;
    }
}
