/*
 * One gift given to a cart line: its sale page id, title and selling quantity.
 */
package com.torlanix.data.model.shoppingcart.v4;

public class SalePageGiftList {
    private int SalePageId;
    private String Title;
    private int SellingQty;

    public int getSalePageId() {
        return SalePageId;
    }

    public String getTitle() {
        return Title;
    }

    public int getSellingQty() {
        return SellingQty;
    }
}
