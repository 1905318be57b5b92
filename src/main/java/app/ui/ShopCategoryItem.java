/*
 * Wraps a ShopCategory as a menu item titled with the category's name and builds the whole subtree
 * up front. The constructor recurses into ChildList, so each child becomes its own
 * ShopCategoryItem with its own nextList.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.category.ShopCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the category tree: one shop category, its badge and its sub-categories.
 */
public final class ShopCategoryItem extends MenuItemWithFragment {
    final ShopCategory shopCategory;
    private final ArrayList<ListItem> nextList = new ArrayList<>();

    public ShopCategoryItem(ShopCategory shopCategory) {
        super(shopCategory.Name, 0, null, new Bundle());
        this.shopCategory = shopCategory;
        // A null ChildList leaves nextList empty, so getNextList returns an empty list for a leaf
        // rather than null.
        if (shopCategory.ChildList != null) {
            for (ShopCategory child : shopCategory.ChildList) {
                nextList.add(new ShopCategoryItem(child));
            }
        }
    }

    @Override
    public List<ListItem> getNextList() {
        return nextList;
    }
}
