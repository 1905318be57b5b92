package com.torlanix.data.model.promotion.discount;

import java.util.List;

/**
 * The promotions of one page; PromotionCount is the total over all pages.
 */
public class PromotionDiscountData {
    private int PromotionCount;
    private List<PromotionDiscountList> PromotionList;

    public int getPromotionCount() {
        return PromotionCount;
    }

    public List<PromotionDiscountList> getPromotionList() {
        return PromotionList;
    }
}
