/*
 * One basket line: the sale page, the chosen SKU, its quantity and title.
 */
package com.torlanix.data.model.promotion.basket.item;

public class BasicBasketSalePageList {
    private long SalePageId;
    private long SaleProductSKUId;
    private int Qty;
    private String Title;

    public BasicBasketSalePageList() {
    }

    /**
     * Fills every field; the no-argument form leaves ids and quantity at zero and the title null.
     */
    public BasicBasketSalePageList(long salePageId, long skuId, int qty, String title) {
        SalePageId = salePageId;
        SaleProductSKUId = skuId;
        Qty = qty;
        Title = title;
    }

    public long getSalePageId() {
        return SalePageId;
    }

    public long getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public int getQty() {
        return Qty;
    }

    public String getTitle() {
        return Title;
    }
}
