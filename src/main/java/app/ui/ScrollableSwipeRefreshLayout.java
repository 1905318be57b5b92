package app.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A SwipeRefreshLayout that starts a refresh only when its scrollable child is at the top, even
 * when that child sits deeper than its direct child.
 */
public class ScrollableSwipeRefreshLayout extends SwipeRefreshLayout implements ScrollableContainer {
    private View scrollableChild;

    public ScrollableSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollableChild(View child) {
        this.scrollableChild = child;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollableChild != null) {
            return scrollableChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
