package app.ui;

import android.view.ViewTreeObserver;

final class HeaderContainerHeightListener implements ViewTreeObserver.OnPreDrawListener {

    private SalePageListFragment owner;

    HeaderContainerHeightListener(SalePageListFragment salePageListFragment) {
        this.owner = salePageListFragment;
    }

    /**
     * Runs once: it removes itself, then reads the header height. By pre-draw the header has been
     * measured. Returning true lets the frame draw.
     */
    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.owner.headerContainer.getViewTreeObserver();
        viewTreeObserver.removeOnPreDrawListener(this);
        this.owner.pullOffset = this.owner.headerContainer.getMeasuredHeight();
        SalePageListFragment.offsetSortBar(this.owner);
        return true;
    }
}
