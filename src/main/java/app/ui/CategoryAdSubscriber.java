package app.ui;

import java.util.ArrayList;

/**
 * Puts a category's ad picture at the head of its sale page list.
 */
final class CategoryAdSubscriber extends BaseSubscriber<ArrayList> {
    private SalePageListFragment fragment;

    CategoryAdSubscriber(SalePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(ArrayList list) {
        SalePageListFragment.showCategoryAd(this.fragment, list);
    }
}
