package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Leaves a small even gap (2.5 dp on each side, 5 dp between) around every cell of a grid.
 */
final class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f,
                view.getResources().getDisplayMetrics()));
        outRect.set(half, half, half, half);
    }
}
