/*
 * Pairs a SKU id with its selling quantity, both plain ints.
 */
package com.torlanix.data.model.salepage;

public class SellingQty {
    public int SaleProductSKUId;
    public int SellingQty;
}
