/*
 * One cart line, read-only from outside: every field is private with a getter, and the list
 * getters return the held lists themselves, so changes a caller makes to them show in this object.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/**
 * One sale page line of the cart: the SKU chosen, its price and quantity, the promotions it takes
 * part in and the gifts they give.
 */
public class SalePageList {
    private int ShopCartItemId;
    /**
     * A boxed Long, so it may be null; compare two ids with equals, since == on Long is reliable
     * only from -128 to 127.
     */
    private Long SalePageId;
    private int SaleProductSKUId;
    private String Title;
    private String SkuPropertyName;
    private double Price;
    private double AveragePayment;
    private int Qty;
    /**
     * Boxed, so it may be null, and unboxing a null into an int throws NullPointerException.
     */
    private Integer SourceShopCategoryId;
    /**
     * Each entry has an int PromotionId, the same kind that ReachQtyPromotionList uses.
     */
    private List<SalePagePromotionList> PromotionList;
    private List<SalePageGiftList> GiftList;

    public int getShopCartItemId() {
        return ShopCartItemId;
    }

    public Long getSalePageId() {
        return SalePageId;
    }

    public int getSaleProductSKUId() {
        return SaleProductSKUId;
    }

    public String getTitle() {
        return Title;
    }

    public String getSkuPropertyName() {
        return SkuPropertyName;
    }

    public double getPrice() {
        return Price;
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

    public List<SalePagePromotionList> getPromotionList() {
        return PromotionList;
    }

    public List<SalePageGiftList> getGiftList() {
        return GiftList;
    }
}
