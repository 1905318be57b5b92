package com.torlanix.data.model.promotion;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * A promotion with the sale pages it targets.
 */
public class PromotionDetail {
    public Promotion PromotionDetail;
    public ArrayList<SalePageShort> TargetSalePageList;
}
