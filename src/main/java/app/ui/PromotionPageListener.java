package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * Receives one page of the promotion list.
 */
interface PromotionPageListener {
    void onPageLoaded(PromotionDiscount discount);
}
