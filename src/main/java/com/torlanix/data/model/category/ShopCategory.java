/*
 * A shop category whose ChildList nests subcategories, forming a tree.
 */
package com.torlanix.data.model.category;

import java.util.ArrayList;

public class ShopCategory {
    public int ShopCategory_Id;
    public String Name;
    public ArrayList<ShopCategory> ChildList;
}
