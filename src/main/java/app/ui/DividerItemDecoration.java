/*
 * Draws a divider drawable under each visible row of a RecyclerView and pushes only the first item
 * down by a top offset, which callers may overwrite after construction.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    /**
     * Defaults to 56dp converted to pixels; at a density of 2.0 that rounds to 112 px.
     */
    public int topOffset = Math.round(
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    56.0F,
                    TorlaNixApplication.getAppResources().getDisplayMetrics()));

    public DividerItemDecoration(final FragmentActivity activity) {
        this.divider = activity.getResources().getDrawable(R.drawable.list_divider);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int left = recyclerView.getPaddingLeft();
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();

        // Drawn in onDrawOver, so each divider paints over the children; it spans the padded width
        // and is as tall as the drawable's intrinsic height.
        for (int i = 0; i < childCount; ++i) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }

    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the item at adapter position 0 gets the offset; every other item keeps a zero
        // rectangle.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = this.topOffset;
        }
    }
}
