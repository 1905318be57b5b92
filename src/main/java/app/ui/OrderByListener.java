package app.ui;

final class OrderByListener implements StateListener {
    private ShopCategoryPresenter fragment;

    OrderByListener(ShopCategoryPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOrderChanged(SortOrder orderBy) {
        if (orderBy == SortOrder.DEFAULT) {
            this.fragment.categoryNameText.setText(2131231698);
        } else if (orderBy == SortOrder.NEWEST) {
            this.fragment.categoryNameText.setText(2131231701);
        } else if (orderBy == SortOrder.HIGH) {
            this.fragment.categoryNameText.setText(2131231699);
        } else if (orderBy == SortOrder.LOW) {
            this.fragment.categoryNameText.setText(2131231700);
        }

        // The view is updated before the refresh, so the reload sees the new order.
        this.fragment.orderByView.setOrderBy(orderBy);
        this.fragment.onRefresh();
    }
}
