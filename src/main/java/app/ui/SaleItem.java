package app.ui;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

/**
 * A sale page row of the promotion detail list, titled by its sale page; selected once it is in
 * the basket.
 */
class SaleItem extends MenuItemWithFragment {
    BasicBasketSalePageList salePage;
    boolean selected;

    SaleItem(BasicBasketSalePageList salePage) {
        super(salePage.getTitle(), 0, null, null);
        this.salePage = salePage;
    }
}
