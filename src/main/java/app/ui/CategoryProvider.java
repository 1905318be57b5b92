package app.ui;

import com.torlanix.data.model.promotion.v2.PromotionCategory;

/**
 * An entry of the promotion page's category list.
 */
public interface CategoryProvider {
    PromotionCategory getCategory();
}
