/*
 * Reacts to a newly chosen sort order on the shop category screen: it shows a matching label,
 * passes the order to the order view and reloads the list.
 */
package app.ui;

final class OrderByListener implements SortOrderListener {
    private ShopCategoryPresenter presenter;

    OrderByListener(ShopCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onOrderChanged(SortOrder orderBy) {
        // Any order other than these four leaves the label unchanged, but the view update and
        // refresh below still run.
        if (orderBy == SortOrder.DEFAULT) {
            this.presenter.categoryNameText.setText(R.string.category_item_default_sort_by);
        } else if (orderBy == SortOrder.NEWEST) {
            this.presenter.categoryNameText.setText(R.string.category_item_sort_by_newest);
        } else if (orderBy == SortOrder.HIGH) {
            this.presenter.categoryNameText.setText(R.string.category_item_sort_by_price_high);
        } else if (orderBy == SortOrder.LOW) {
            this.presenter.categoryNameText.setText(R.string.category_item_sort_by_price_low);
        }

        // The view gets the new order before onRefresh runs, so the reload starts after both label
        // and view have changed.
        this.presenter.orderByView.setOrderBy(orderBy);
        this.presenter.onRefresh();
    }
}
