package com.torlanix.data.model.promotion.v2;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * One page of the sale pages a promotion covers.
 */
public class PromoteSalePage {
    public ArrayList<SalePageShort> SalePageList;
}
