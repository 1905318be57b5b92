package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    private AnimatedPanel adapterHolder;

    HeaderSpanSizeLookup(AnimatedPanel panel)
    {
        adapterHolder = panel;
    }

    // view type 4 takes a single span, every other type the full row
    @Override
    public final int getSpanSize(int position) {
        // Sizes are 1 and 2, so other view types fill a row only if the grid's span count is 2.
        return (adapterHolder.adapter.getItemViewType(
                position) ==
                4)
                ? 1 : 2;
    }
}
