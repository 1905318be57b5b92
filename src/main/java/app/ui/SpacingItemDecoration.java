package app.ui;

import android.view.View;

/**
 * Adds a 12dp gap to the right of each item.
 */
public final class SpacingItemDecoration extends android.support.v7.widget.RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(android.graphics.Rect outRect, View view,
                                      android.support.v7.widget.RecyclerView parent,
                                      android.support.v7.widget.RecyclerView.State state)
    {
        // For example, density 2.625 gives 31.5, which rounds to 32 px on the right edge only.
        int dp12InPixels = Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 12.0f,
                TorlaNixApplication.getAppResources().getDisplayMetrics()));
        outRect.set(0, 0, dp12InPixels, 0);
    }
}
