/*
 * Keeps the free-gift image counter in step with the selected page and tells the fragment when
 * paging stops or starts.
 */
package app.ui;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    PageChangeListener(FreeGiftFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public final void onPageScrollStateChanged (int state) {
        // Dragging and settling both count as scrolling.
        if(state == ViewPager.SCROLL_STATE_IDLE)
            FreeGiftFragment.onImagePagerIdle(fragment);
        else
            FreeGiftFragment.onImagePagerScrolling(fragment);
    }

    @Override
    public final void onPageSelected (int position) {
        // position is zero-based, so the second page shows as 2/N.
        fragment.pageIndexText.setText( (position + 1) + "/" + fragment.imageAdapter.getCount());
    }

    private FreeGiftFragment fragment;
}
