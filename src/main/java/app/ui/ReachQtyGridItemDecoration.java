/*
 * Spaces the two-column grid of sale-page cells in the promotion fragment, mirroring the left and
 * right spacing between neighbouring cells. Rows of any other holder type get no offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 對促銷項目應用距離效果。
 */
public final class ReachQtyGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanOffset = 0;
    /**
     * Pixel values that the fragment sets before adding the decoration; until then they are 0.
     */
    int leftSpacing;
    int rightSpacing;
    int bottomSpacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Offsets are set only for sale-page holders, so header, divider, label and summary rows
        // keep whatever outRect already holds.
        if (holder instanceof ReachQtySalePageViewHolder) {
            int index = parent.getChildPosition(view);

            // Parity is taken from the position among all rows, headers and labels included, so
            // the side a cell gets follows its overall position. With 6 and 4, position 4 gets 6
            // left and 4 right, and position 5 gets 4 left and 6 right.
            if (index % 2 == 0) {
                outRect.left = leftSpacing;
                outRect.right = rightSpacing;
                outRect.bottom = bottomSpacing;
            } else {
                outRect.left = rightSpacing;
                outRect.right = leftSpacing;
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
