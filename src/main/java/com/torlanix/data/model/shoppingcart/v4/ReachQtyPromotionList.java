/*
 * One reach-quantity promotion, read-only from outside: every field is private, and each getter
 * returns the held value or list itself.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

/**
 * A reach-quantity promotion of the cart: its sale pages, conditions and totals.
 */
public class ReachQtyPromotionList {
    private int PromotionId;
    /**
     * Long ids: compare them with equals against SalePageList.getSalePageId, since == on two Longs
     * is reliable only from -128 to 127.
     */
    private List<Long> SalePageIdList;
    private List<CalculatedCondition> CalculatedConditions;
    private int TotalQty;
    private double TotalPayment;

    public int getPromotionId() {
        return PromotionId;
    }

    public List<Long> getSalePageIdList() {
        return SalePageIdList;
    }

    public List<CalculatedCondition> getCalculatedConditions() {
        return CalculatedConditions;
    }

    public int getTotalQty() {
        return TotalQty;
    }

    public double getTotalPayment() {
        return TotalPayment;
    }
}
