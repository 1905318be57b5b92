/*
 * Wraps the promotion list answer: a return code and message beside the page's data, all read
 * through getters.
 */
package com.torlanix.data.model.promotion.discount;

/**
 * One page of the shop's promotion list.
 */
public class PromotionDiscount {
    private String ReturnCode;
    private String Message;
    private PromotionDiscountData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public PromotionDiscountData getData() {
        return Data;
    }
}
