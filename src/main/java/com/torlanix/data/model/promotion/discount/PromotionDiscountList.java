/*
 * Holds one listed promotion's id, name, run window and its sale pages. Every field is private
 * with only a getter, so the object is read, never changed, here.
 */
package com.torlanix.data.model.promotion.discount;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.List;

/**
 * One promotion in the promotion list.
 */
public class PromotionDiscountList {
    private int PromotionId;
    private String Name;
    private TorlanixDate StartDateTime;
    private TorlanixDate EndDateTime;
    /**
     * Each entry gives a sale page id and its picture URL.
     */
    private List<PromotionDiscountSalePageList> SalePageList;

    public int getPromotionId() {
        return PromotionId;
    }

    public String getName() {
        return Name;
    }

    public TorlanixDate getStartDateTime() {
        return StartDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return EndDateTime;
    }

    public List<PromotionDiscountSalePageList> getSalePageList() {
        return SalePageList;
    }
}
