package com.torlanix.data.model.shoppingcart.v4;

/**
 * One sale page line of the cart.
 */
public class SalePageList {
    private Long SalePageId;
    private String Title;
    private double AveragePayment;
    private int Qty;
    private Integer SourceShopCategoryId;

    public Long getSalePageId() {
        return SalePageId;
    }

    public String getTitle() {
        return Title;
    }

    public double getAveragePayment() {
        return AveragePayment;
    }

    public int getQty() {
        return Qty;
    }

    public Integer getSourceShopCategoryId() {
        return SourceShopCategoryId;
    }
}
