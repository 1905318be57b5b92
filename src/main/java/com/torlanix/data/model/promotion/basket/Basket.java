package com.torlanix.data.model.promotion.basket;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.ArrayList;

/**
 * The sale pages chosen on a promotion page, before they go into the cart.
 */
public class Basket {
    private ArrayList<BasicBasketSalePageList> SalePageList = new ArrayList<>();

    public ArrayList<BasicBasketSalePageList> getSalePageList() {
        return SalePageList;
    }
}
