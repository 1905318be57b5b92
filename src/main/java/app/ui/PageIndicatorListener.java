/*
 * Page listener that writes the counter's page text for the new position and the total page count
 * into its counter view, then notifies the adapter of a data change. Scroll callbacks do nothing.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    private PageCounter counter;

    PageIndicatorListener(PageCounter counter) {
        this.counter = counter;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.counter.counterView.setText(this.counter.getPageText(position, this.counter.pagerAdapter.getCount()));
        this.counter.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
