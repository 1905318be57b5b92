package com.torlanix.data.model.shoppingcart.v4;

/**
 * One condition of a reach-quantity promotion; Id 0 holds what matched no condition.
 */
public class CalculatedCondition {
    private int Id;
    private boolean IsMatched;
    private int SalePageTotalQty;
    private double TotalPayment;

    public int getId() {
        return Id;
    }

    public boolean getIsMatched() {
        return IsMatched;
    }

    public int getSalePageTotalQty() {
        return SalePageTotalQty;
    }

    public double getTotalPayment() {
        return TotalPayment;
    }
}
