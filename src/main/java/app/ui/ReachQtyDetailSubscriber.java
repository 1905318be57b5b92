package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;

/**
 * Fills the reach-quantity promotion page with the cart summary (while the cart holds the
 * promotion), the sort header and the promotion's first sale pages.
 */
final class ReachQtyDetailSubscriber extends BaseSubscriber<PromotionDetail> {
    private final ReachQtyPromotionFragment fragment;

    ReachQtyDetailSubscriber(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PromotionDetail detail) {
        fragment.items.clear();
        fragment.items.add(new SortHeaderItem());
        ReachQtyPromotionFragment.addTargetSalePages(fragment, detail);
        fragment.adapter.items = fragment.items;
        fragment.bindCartToItems();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
