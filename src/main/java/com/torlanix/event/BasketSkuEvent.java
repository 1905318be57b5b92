package com.torlanix.event;

/**
 * The SKU, quantity and property name chosen for a basket item.
 */
public class BasketSkuEvent {
    private final int skuId;
    private final int qty;
    private final String skuPropertyName;

    public BasketSkuEvent(int skuId, int qty, String skuPropertyName) {
        this.skuId = skuId;
        this.qty = qty;
        this.skuPropertyName = skuPropertyName;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getQty() {
        return qty;
    }

    public String getSkuPropertyName() {
        return skuPropertyName;
    }
}
