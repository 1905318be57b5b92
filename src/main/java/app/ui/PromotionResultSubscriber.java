/*
 * Passes each PromotionDiscount page the request delivers straight to the PromotionPageListener,
 * unchanged and unchecked. Errors and completion keep BaseSubscriber's handling, since neither is
 * overridden here.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

/**
 * Hands a promotion list response to the listener.
 */
final class PromotionResultSubscriber extends BaseSubscriber<PromotionDiscount> {
    private final PromotionListFragment fragment;
    private final PromotionPageListener listener;

    PromotionResultSubscriber(PromotionListFragment fragment, PromotionPageListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onNext(PromotionDiscount discount) {
        listener.onPageLoaded(discount);
    }
}
