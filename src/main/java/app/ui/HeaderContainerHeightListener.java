package app.ui;

import android.view.ViewTreeObserver;

/**
 * A one-shot pre-draw listener: once the fragment's header container is measured, it stores that
 * height as pullOffset and offsets the sort bar to match.
 */
final class HeaderContainerHeightListener implements ViewTreeObserver.OnPreDrawListener {

    private SalePageListFragment owner;

    HeaderContainerHeightListener(SalePageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first means this runs for only one frame. Returning true lets that frame
        // draw.
        this.owner.headerContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        this.owner.pullOffset = this.owner.headerContainer.getMeasuredHeight();
        SalePageListFragment.offsetSortBar(this.owner);
        return true;
    }
}
