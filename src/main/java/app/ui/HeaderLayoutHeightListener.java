/*
 * Records the sale page header's measured height once layout is done, then moves the sort bar by
 * that offset.
 */
package app.ui;

import android.view.ViewTreeObserver;

final class HeaderLayoutHeightListener implements ViewTreeObserver.OnPreDrawListener {
    private SalePageListFragment owner;

    HeaderLayoutHeightListener(SalePageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself before reading the height, so the offset is taken only on
        // the first draw after registration.
        this.owner.headerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        this.owner.pictureOffset = this.owner.headerLayout.getMeasuredHeight();
        SalePageListFragment.offsetSortBar(this.owner);
        // Returning true lets this frame draw, now with the sort bar offset applied.
        return true;
    }
}
