/*
 * One SKU choice: its id, option names, stock and per-order quantity.
 */
package com.torlanix.data.model.salepage;

public class SKUPropertySet {
    public int SaleProductSKUId;
    public String PropertyNameSet;
    public int SellingQty;
    public int OnceQty;
}
