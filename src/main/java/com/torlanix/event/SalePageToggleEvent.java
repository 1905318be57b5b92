package com.torlanix.event;

import com.torlanix.data.model.promotion.Promotion;

import java.util.List;

/**
 * The promotions of a category's sale pages; the promotion toggle shows when there are any.
 */
public class SalePageToggleEvent {
    private final boolean shouldSalePageToggleVisible;

    public SalePageToggleEvent(List<Promotion> promotions) {
        this.shouldSalePageToggleVisible = !promotions.isEmpty();
    }

    public boolean getShouldSalePageToggleVisible() {
        return shouldSalePageToggleVisible;
    }
}
