package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bar above a sale page list that holds the order chooser (sortView, a SortBarView).
 */
public class SortBar extends FrameLayout {
    SortBarView sortView;
    int offset;

    public SortBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        sortView = new SortBarView(context);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        sortView.setPadding(padding, padding, padding, padding);
        addView(sortView);
    }

    /** The height of the headers above the bar. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Shows the given order, or redraws the current one when null. */
    public void refresh(SortOrder orderBy) {
        if (orderBy != null) {
            sortView.setOrderByOptionText(getResources().getStringArray(R.array.order_by_list_2), orderBy);
        }
        sortView.invalidate();
    }
}
