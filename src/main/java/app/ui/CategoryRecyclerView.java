/*
 * A RecyclerView that, when it has a GridLayoutManager, can change its column count at run time.
 * The span lookup gives the first item the full row when hasHeaderPicture is set, and one column
 * to every other item.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The sale page list of a category; a header picture at position 0 spans the whole width.
 */
public class CategoryRecyclerView extends RecyclerView {
    /**
     * Read at each span lookup, so a change through setHasHeaderPicture applies on the next layout
     * without calling setViewSpan again.
     */
    boolean hasHeaderPicture;

    public CategoryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasHeaderPicture(boolean hasHeaderPicture) {
        this.hasHeaderPicture = hasHeaderPicture;
    }

    /** Sets the number of columns. */
    public void setViewSpan(final int span) {
        // With any other layout manager the call does nothing.
        if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) getLayoutManager();
            layoutManager.setSpanCount(span);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: span 2 with a header gives position 0 a size of 2 and positions 1,
                    // 2 and 3 a size of 1 each, so items pair up from position 1.
                    return hasHeaderPicture && position == 0 ? span : 1;
                }
            });
            requestLayout();
        }
    }
}
