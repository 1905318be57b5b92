/*
 * One promotion a cart line takes part in, read-only through its getters; its PromotionId is an
 * int, like ReachQtyPromotionList's.
 */
package com.torlanix.data.model.shoppingcart.v4;

/**
 * A promotion that a cart sale page takes part in.
 */
public class SalePagePromotionList {
    private int PromotionId;
    private String Title;
    /**
     * Both type fields are kept as plain strings, not as an enum such as PromotionTypeDef.
     */
    private String PromotionConditionTypeDef;
    private String PromotionConditionDiscountTypeDef;
    private boolean IsConditionMatched;

    public int getPromotionId() {
        return PromotionId;
    }

    public String getTitle() {
        return Title;
    }

    public String getPromotionConditionTypeDef() {
        return PromotionConditionTypeDef;
    }

    public String getPromotionConditionDiscountTypeDef() {
        return PromotionConditionDiscountTypeDef;
    }

    public boolean getIsConditionMatched() {
        return IsConditionMatched;
    }
}
