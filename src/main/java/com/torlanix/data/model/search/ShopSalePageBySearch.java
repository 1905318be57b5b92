/*
 * Wraps a search answer: a return code, then Data holding TotalSize and the listed SalePageShort
 * items.
 */
package com.torlanix.data.model.search;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public class ShopSalePageBySearch {
    public String ReturnCode;
    public SearchData Data;

    public static class SearchData {
        /**
         * Held apart from SalePageList, so it can differ from that list's size.
         */
        public int TotalSize;
        public ArrayList<SalePageShort> SalePageList;
    }
}
