package com.torlanix.data.model.shoppingcart.v4;

public class SalePageGiftList {
    private String Title;
    private int SellingQty;

    public String getTitle() {
        return Title;
    }

    public int getSellingQty() {
        return SellingQty;
    }
}
