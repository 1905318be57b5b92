/*
 * Item decoration for the horizontal sale-page strip in the promotion summary; it converts its
 * offsets from dp to pixels on every call, using the application's display metrics.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * 第一個子項目加上左側間距，所有子項目加上右側間距。
 */
public final class FirstItemPaddingDecoration extends RecyclerView.ItemDecoration {

    private boolean enabled = false;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int leftOffset;
        int rightOffset;
        // Only adapter position 0 gets 16dp on the left. At density 2.0 that is 32px, while every
        // item gets 15dp, or 30px, on the right. Top and bottom offsets are always 0.
        leftOffset = parent.getChildAdapterPosition(view) == 0
                ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                       16,
                                                       TorlaNixApplication.getAppResources().getDisplayMetrics()))
                : 0;
        rightOffset = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                           15,
                                                           TorlaNixApplication.getAppResources().getDisplayMetrics()));
        outRect.set(leftOffset, 0, rightOffset, 0);
    }
}
