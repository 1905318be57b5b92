/*
 * Wraps a list of basket lines, each a sale page, SKU and quantity.
 */
package com.torlanix.data.model.promotion.basket.item;

import java.util.List;

public class BasicBasketItem {
    private List<BasicBasketSalePageList> SalePageList;

    public List<BasicBasketSalePageList> getSalePageList() {
        return SalePageList;
    }
}
