package app.ui;

import android.view.View;

/**
 * A container whose scrolling child is set from outside, e.g. a list nested in it.
 */
public interface ScrollableContainer {
    void setScrollableChild(View child);
}
