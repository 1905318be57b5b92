package app.ui;

import com.torlanix.data.model.category.ShopCategory;
import com.torlanix.data.model.category.ShopCategoryList;

/**
 * Inserts a row for each of the shop's categories where the menu order puts them
 * (SideBarFragment.categoryIndex); a row opens the category's sale page list.
 */
final class SideBarCategorySubscriber extends BaseSubscriber<ShopCategoryList> {
    private SideBarFragment fragment;

    SideBarCategorySubscriber(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(ShopCategoryList list) {
        int index = this.fragment.categoryIndex;
        for (ShopCategory category : list.List) {
            this.fragment.menuItems.add(index++, new MenuItemWithFragment(category.Name,
                    R.drawable.selector_sidebar_product_category_icon, SalePageListFragment.class.getName(),
                    ActivityNavigator.buildCategoryList(category.ShopCategory_Id, PageType.Shop, null,
                            SortOrder.DEFAULT).extras));
        }
        if (this.fragment.menuAdapter != null) {
            this.fragment.menuAdapter.notifyDataSetChanged();
        }
    }
}
