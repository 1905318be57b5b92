package app.ui;

import android.view.View;

/**
 * A tap on the category selector (全部商品) of the browsed sale pages opens the category tree; a
 * category chosen there opens its sale page list.
 */
final class CategorySelectorClickListener implements View.OnClickListener {
    private SalePageListFragment2 fragment;

    CategorySelectorClickListener(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new CategoryFilterDialog(this.fragment.getActivity(), -1).show();
    }
}
