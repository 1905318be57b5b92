package app.ui;

import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Opens the sale page tapped in the reach-quantity promotion grid.
 */
final class ReachQtySalePageClickListener implements ReachQtySalePageViewHolder.Listener {
    private final ReachQtyPromotionFragment fragment;

    ReachQtySalePageClickListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSalePageClick(SalePageShort salePage) {
        SalePageData data = new SalePageData();
        data.Id = salePage.SalePageId;
        data.Title = salePage.Title;
        ActivityNavigator.openSalePage(fragment.getActivity(), null, data);
    }
}
