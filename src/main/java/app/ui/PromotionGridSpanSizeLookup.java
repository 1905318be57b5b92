package app.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives each row of the promotion page's grid the span its item asks for; sale pages take one of
 * the two columns.
 */
final class PromotionGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final PromotionDetailFragment fragment;

    PromotionGridSpanSizeLookup(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        return fragment.adapter.items.get(position).getSpanSize();
    }
}
