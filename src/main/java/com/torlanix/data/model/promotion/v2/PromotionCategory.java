/*
 * A promotion's sale page category: its id, title and how many sale pages it holds.
 */
package com.torlanix.data.model.promotion.v2;

/**
 * A sale page category within a promotion.
 */
public class PromotionCategory {
    private int CategoryId;
    private String Title;
    /**
     * Has a setter but no getter in this class.
     */
    private int SalePageCount;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setSalePageCount(int salePageCount) {
        SalePageCount = salePageCount;
    }
}
