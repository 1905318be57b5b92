/*
 * Adds vertical gaps around RecyclerView items. The first item gets a top gap, the last item of a
 * list with two or more items gets a larger bottom gap from a resource, and every other item gets
 * `spacing` or a resource default below it.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /** The gap below each item in pixels; 0 takes the form dimensions. */
    int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int top = 0;
        int bottom = spacing > 0 ? spacing : DialogUtils.getDimen(R.dimen.qa_form_item_mid);
        // The first item keeps the default bottom gap and adds the top gap.
        if (position == 0) {
            top = DialogUtils.getDimen(R.dimen.qa_form_item_top);
        } else {
            // With 5 items, lastIndex is 4 and position 4 gets the btm dimension instead of the
            // default gap.
            int lastIndex = parent.getAdapter().getItemCount() - 1;
            if (lastIndex > 0 && position == lastIndex) {
                bottom = DialogUtils.getDimen(R.dimen.qa_form_item_btm);
            }
        }

        // Left and right offsets are always 0.
        outRect.set(0, top, 0, bottom);
    }
}
