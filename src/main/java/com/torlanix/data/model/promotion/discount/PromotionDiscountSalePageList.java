package com.torlanix.data.model.promotion.discount;

/**
 * A sale page of a promotion in the promotion list: its thumbnail.
 */
public class PromotionDiscountSalePageList {
    private int SalePageId;
    private String PicUrl;

    public int getSalePageId() {
        return SalePageId;
    }

    public String getPicUrl() {
        return PicUrl;
    }
}
