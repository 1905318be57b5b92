package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

/**
 * One category of the promotion page's category list.
 */
final class PromotionCategoryItem implements CategoryProvider {
    private final PromotionCategory category;

    PromotionCategoryItem(PromotionCategory category) {
        this.category = category;
    }

    @Override
    public PromotionCategory getCategory() {
        return category;
    }
}
