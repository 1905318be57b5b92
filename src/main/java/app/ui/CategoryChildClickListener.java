/*
 * Tied to one child row of CategoryTreeAdapter by its group and child positions. On a tap it
 * fetches that child from the adapter as a ShopCategoryItem and posts its ShopCategory_Id through
 * CategoryTreeAdapter.postCategoryEvent.
 */
package app.ui;

import android.view.View;

/**
 * A tap on a sub-category opens it.
 */
final class CategoryChildClickListener implements View.OnClickListener {
    private CategoryTreeAdapter adapter;
    private int groupPosition;
    private int childPosition;

    CategoryChildClickListener(CategoryTreeAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        // The positions are looked up at tap time, so they must still match the adapter's current
        // data.
        ShopCategoryItem child = (ShopCategoryItem) this.adapter.getChild(this.groupPosition, this.childPosition);
        CategoryTreeAdapter.postCategoryEvent(child.shopCategory.ShopCategory_Id);
    }
}
