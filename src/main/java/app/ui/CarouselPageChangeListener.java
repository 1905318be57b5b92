/*
 * Listens to a carousel row's ViewPager and keeps the row's "n/total" counter up to date. The
 * counter is shown while pages move and faded once they settle.
 */
package app.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps a carousel row's page counter current: shown while the pictures move, faded once they
 * rest.
 */
final class CarouselPageChangeListener implements ViewPager.OnPageChangeListener {
    private CarouselViewHolder holder;

    CarouselPageChangeListener(CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Any non-idle state, dragging or settling, shows the counter. Only the idle state fades
        // it.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            holder.fadeOutIndicator();
        } else {
            holder.showIndicator();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions start at 0, so the first of 5 pages reads "1/5".
        holder.pageIndicator.setText((position + 1) + "/" + holder.pagerAdapter.getCount());
    }
}
