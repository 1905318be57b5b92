/*
 * RecyclerView decoration that sets item margins from spacing, with headerOffset (56dp in pixels)
 * as top space for the first row. When spanCount is 1, items are still spaced like a two-column
 * grid by position parity, with half spacing on the inner side. If hasHeader is also set, position
 * 0 is a full-width header and the pairs start at position 1. Any other spanCount gives every item
 * spacing on left, right and bottom, and puts headerOffset above position 0 only.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int headerOffset = 0;

    /**
     * The owner must set these before layout; at their default 0, spanCount takes the multi-column
     * branch and every margin is 0 except the top offset of position 0.
     */
    public int spacing;
    public int spanCount;
    public boolean hasHeader = false;
    public boolean hasFooter = false;

    public GridSpacingDecoration() {
        // 56dp converted with the app's display metrics, for example 112 px at density 2.0.
        headerOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                TorlaNixApplication.getAppResources().getDisplayMetrics()));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount == 1) {
            if (hasHeader) {
                // The header gets no side or bottom spacing, only the top offset.
                if (parent.getChildPosition(view) == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = headerOffset;
                } else if (parent.getChildPosition(view) == 1 || parent.getChildPosition(view) == 2) {
                    if (parent.getChildPosition(view) % 2 == 0) { //right
                        outRect.left = spacing / 2;
                        outRect.right = spacing;
                        outRect.bottom = spacing * 2;
                        outRect.top = spacing;
                    } else { //left
                        outRect.left = spacing;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing * 2;
                        outRect.top = spacing;
                    }
                } else {
                    if (parent.getChildPosition(view) % 2 == 0) { //right
                        outRect.left = spacing / 2;
                        outRect.right = spacing;
                        outRect.bottom = spacing * 2;
                        outRect.top = 0;
                    } else { //left
                        outRect.left = spacing;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing * 2;
                        outRect.top = 0;
                    }
                }

            } else {
                // Without a header the first two positions form the top row and get headerOffset.
                // Even positions are the left column here, the reverse of the header case, where
                // the header shifts parity by one.
                if (parent.getChildPosition(view) == 0 || parent.getChildPosition(view) == 1) { //first row
                    outRect.top = headerOffset;
                }
                if (parent.getChildPosition(view) % 2 == 0) { //left
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                    outRect.bottom = spacing * 2;
                } else { //right
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                    outRect.bottom = spacing * 2;
                }
            }
        } else {
            if (parent.getChildPosition(view) == 0) { //first item
                outRect.top = headerOffset;
            }

            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }
}
