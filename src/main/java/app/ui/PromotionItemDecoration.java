/*
 * Sets only the bottom offset, 8dp converted with the view's display metrics, e.g. 12 px at
 * density 1.5.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Leaves a gap under every promotion row.
 */
final class PromotionItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                view.getResources().getDisplayMetrics()));
    }
}
