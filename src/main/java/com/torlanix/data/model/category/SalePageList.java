package com.torlanix.data.model.category;

import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * One page of a shop category's sale pages; count is the category's total.
 */
public class SalePageList {
    public int count;
    public String name;
    public String statusdef;
    public String listmode;
    public ArrayList<SalePageShort> data;
    public ArrayList<Promotion> promotionDetailList;
}
