package app.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * Sale pages take one of the two columns; every other row takes both.
 */
final class ReachQtySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ReachQtyPromotionFragment fragment;

    ReachQtySpanSizeLookup(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        return ReachQtyPromotionFragment.getItems(fragment).get(position) instanceof SalePageItem ? 1 : 2;
    }
}
