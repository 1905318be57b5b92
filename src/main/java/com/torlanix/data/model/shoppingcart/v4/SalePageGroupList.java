/*
 * One group of cart lines; the getter returns the held list itself.
 */
package com.torlanix.data.model.shoppingcart.v4;

import java.util.List;

public class SalePageGroupList {
    private List<SalePageList> SalePageList;

    public List<SalePageList> getSalePageList() {
        return SalePageList;
    }
}
