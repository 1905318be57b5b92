package app.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The tab row of a tabbed screen: a TabLayout that follows its ViewPager.
 */
public class TabNavigationBar extends TabLayout {
    private ViewPager viewPager;

    public TabNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        setupWithViewPager(viewPager);
    }

    /** Page changes are reported to the listener; call after setViewPager. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.viewPager.addOnPageChangeListener(listener);
    }

    public void setContentDescription(int index, String description) {
        Tab tab = getTabAt(index);
        if (tab != null) {
            tab.setContentDescription(description);
        }
    }
}
