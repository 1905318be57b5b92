/*
 * Listener that passes each loaded discount to the promotion list fragment's showPromotions,
 * together with the fromList flag fixed at construction.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * Forwards a selected discount to the fragment.
 */
final class PromotionDiscountListener implements
        PromotionPageListener {
    private PromotionListFragment fragment;
    /**
     * Passed through unchanged on every load.
     */
    private boolean fromList;

    PromotionDiscountListener(PromotionListFragment fragment, boolean fromList) {
        this.fragment = fragment;
        this.fromList = fromList;
    }

    @Override
    public final void onPageLoaded(PromotionDiscount discount) {
        this.fragment.showPromotions(discount, this.fromList);
    }
}
