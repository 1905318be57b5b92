package com.torlanix.data.model.promotion.basket;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.ArrayList;

/**
 * The sale pages chosen on a promotion page, before they go into the cart; the server's
 * calculation adds their price before and after the promotion.
 */
public class Basket {
    private int PromotionId;
    private ArrayList<BasicBasketSalePageList> SalePageList = new ArrayList<>();
    private double TotalPrice;
    private double TotalPayment;

    public void setPromotionId(int promotionId) {
        PromotionId = promotionId;
    }

    public ArrayList<BasicBasketSalePageList> getSalePageList() {
        return SalePageList;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public double getTotalPayment() {
        return TotalPayment;
    }
}
