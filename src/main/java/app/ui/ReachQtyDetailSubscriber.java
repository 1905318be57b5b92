package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;

/**
 * Fills the reach-quantity promotion page with the cart summary and the promotion's first sale
 * pages.
 */
final class ReachQtyDetailSubscriber extends BaseSubscriber<PromotionDetail> {
    private final ReachQtyPromotionFragment fragment;

    ReachQtyDetailSubscriber(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PromotionDetail detail) {
        fragment.items.clear();
        ReachQtySummaryItem summary = new ReachQtySummaryItem(fragment.promotionId, fragment.cart2);
        if (summary.promotionList != null) {
            fragment.items.add(summary);
        }
        ReachQtyPromotionFragment.addTargetSalePages(fragment, detail);
        fragment.adapter.items = fragment.items;
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
