package app.ui;

/**
 * Shows the sale pages of the category picked on the promotion page.
 */
final class CategorySelectedListener implements CategoryAdapter.OnCategorySelectedListener {
    private PromotionDetailFragment fragment;

    CategorySelectedListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCategorySelected(CategoryProvider category) {
        this.fragment.categoryProvider = category;
        PromotionDetailFragment.loadSalePages(this.fragment);
    }
}
