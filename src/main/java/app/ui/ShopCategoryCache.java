package app.ui;

import java.util.ArrayList;

/**
 * The shop's category tree, loaded once and shared by the category dialog and its adapter.
 */
public final class ShopCategoryCache {
    public static ShopCategoryCache instance;

    final ArrayList<ShopCategoryItem> categoryList = new ArrayList<>();

    /**
     * Group and child position of the category with the given id; child -1 when it is a group,
     * {0, -1} when it is not found.
     */
    int[] getSelectionFor(int categoryId) {
        for (int group = 0; group < categoryList.size(); group++) {
            ShopCategoryItem item = categoryList.get(group);
            if (item.shopCategory.ShopCategory_Id == categoryId) {
                return new int[]{group, -1};
            }
            for (int child = 0; child < item.getNextList().size(); child++) {
                if (((ShopCategoryItem) item.getNextList().get(child)).shopCategory.ShopCategory_Id == categoryId) {
                    return new int[]{group, child};
                }
            }
        }
        return new int[]{0, -1};
    }
}
