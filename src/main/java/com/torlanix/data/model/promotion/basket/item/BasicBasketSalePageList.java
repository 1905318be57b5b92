package com.torlanix.data.model.promotion.basket.item;

public class BasicBasketSalePageList {
    private long SalePageId;
    private long SaleProductSKUId;

    public long getSalePageId() {
        return SalePageId;
    }

    public long getSaleProductSKUId() {
        return SaleProductSKUId;
    }
}
