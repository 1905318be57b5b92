/*
 * Holds a group position of CategoryTreeAdapter and that group's "more" view. A tap either posts
 * the group's own category id, when the group has no children, or toggles the group in the
 * adapter's list view, showing the more view while the group is expanded and hiding it once
 * collapsed.
 */
package app.ui;

import android.view.View;

/**
 * A tap on a category group opens or closes its children; a group without children is opened
 * as a category.
 */
final class CategoryGroupClickListener implements View.OnClickListener {
    private CategoryTreeAdapter adapter;
    private int groupPosition;
    private View moreView;

    CategoryGroupClickListener(CategoryTreeAdapter adapter, int groupPosition, View moreView) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.moreView = moreView;
    }

    @Override
    public final void onClick(View view) {
        // A childless group acts as a leaf: its id is posted, and the selection and expand state
        // are left unchanged.
        if (this.adapter.getChildrenCount(this.groupPosition) == 0) {
            ShopCategoryItem group = this.adapter.dataStore.categoryList.get(this.groupPosition);
            CategoryTreeAdapter.postCategoryEvent(group.shopCategory.ShopCategory_Id);
            return;
        }
        // Set whether the group is opening or closing, so a collapse still leaves this group as
        // the selected one.
        this.adapter.selectedGroupPosition = this.groupPosition;
        if (this.adapter.listView.isGroupExpanded(this.groupPosition)) {
            this.adapter.listView.collapseGroup(this.groupPosition);
            this.moreView.setVisibility(View.GONE);
        } else {
            this.adapter.listView.expandGroup(this.groupPosition);
            this.moreView.setVisibility(View.VISIBLE);
        }
        this.adapter.notifyDataSetChanged();
    }
}
