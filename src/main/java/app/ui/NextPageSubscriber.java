/*
 * Adds the next page of a promotion's target sale pages to ReachQtyPromotionFragment's list.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Appends the next page of the promotion's sale pages to the list.
 */
final class NextPageSubscriber extends NetworkErrorSubscriber<PromotionDetail> {
    private ReachQtyPromotionFragment fragment;

    NextPageSubscriber(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(PromotionDetail detail) {
        // When the list is null or empty, nothing is added and the adapter is not told of any
        // change.
        if (detail.TargetSalePageList != null && detail.TargetSalePageList.size() > 0) {
            for (SalePageShort salePage : detail.TargetSalePageList) {
                ReachQtyPromotionFragment.addSalePage(fragment, salePage);
            }
            // The adapter is told once, after the whole page has been added, not once for each
            // sale page.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
