package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pages through the member tiers above the member's own.
 */
public class MemberCardViewPager extends ViewPager {

    public MemberCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
