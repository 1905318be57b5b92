package com.torlanix.data.model.search;

import com.torlanix.data.model.category.ShopCategory;

import java.util.ArrayList;

/**
 * The shop categories that hold search results.
 */
public class ShopCategoryListBySearch {
    public String ReturnCode;
    public SearchData Data;

    public static class SearchData {
        public ArrayList<ShopCategory> ShopCategories;
    }
}
