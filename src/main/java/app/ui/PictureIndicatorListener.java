/*
 * Keeps a "current/total" page label in step with a ViewPager. Only page selection changes the
 * text; scroll callbacks do nothing.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.torlanix.product.LargePicturePagerActivity;

/**
 * 產生picture視景下的監聽事件<br>
 * 當前頁數總計往前或者往後移動的監聽method
 */
public final class PictureIndicatorListener implements ViewPager.OnPageChangeListener {

    private LargePicturePagerActivity activity;
    private TextView counterView;/*頁數顯示控制項*/
    private int pageTotal;/*圖像頁數總數*/

    public PictureIndicatorListener(LargePicturePagerActivity activity,
                                    TextView counterView,
                                    int pageTotal) {

        this.activity = activity;/*Activity*/
        this.counterView = counterView;/*頁數顯示控制項*/
        this.pageTotal = pageTotal;/*圖像頁數總數*/
    }

    @Override public final void onPageScrolled(int currentIndex,
                                               float offset,
                                               int offsetPix) {
    }

    @Override
    public final void onPageSelected(int selectedIndex) {
        // The index starts at zero, so selecting index 0 of 5 pages shows "1/5".
        this.counterView.setText((selectedIndex + 1) + "/" + this.pageTotal);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
