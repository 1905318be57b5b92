package app.ui;

import android.support.v4.view.PagerAdapter;
import android.widget.TextView;

/**
 * Shows "page / pages" for a pager in a text view.
 */
class PageCounter {
    TextView counterView;
    PagerAdapter pagerAdapter;

    /** Text of the 0-based position out of total pages, e.g. "2/5". */
    String getPageText(int position, int total) {
        return (position + 1) + "/" + total;
    }
}
