package app.ui;

import android.view.View;

/**
 * The "more" label of an expanded category group opens the group's own category.
 */
final class CategoryGroupMoreClickListener implements View.OnClickListener {
    private CategoryTreeAdapter adapter;
    private int groupPosition;

    CategoryGroupMoreClickListener(CategoryTreeAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onClick(View view) {
        ShopCategoryItem group = this.adapter.dataStore.categoryList.get(this.groupPosition);
        CategoryTreeAdapter.postCategoryEvent(group.shopCategory.ShopCategory_Id);
    }
}
