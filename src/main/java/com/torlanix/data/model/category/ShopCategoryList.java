/*
 * Holds the top-level categories, each carrying its own subcategory tree.
 */
package com.torlanix.data.model.category;

import java.util.ArrayList;

public class ShopCategoryList {
    public ArrayList<ShopCategory> List;
}
