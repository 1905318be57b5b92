package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A row of coupon and promotion banner items.
 */
public class PromotionBanner extends IndicatorView {
    private boolean autoFlippable;
    private ViewPager parentViewPager;

    /** Alignment of the banner items. */
    public enum IndicatorGravity {
        CENTER
    }

    /** Its items stand one under the other. */
    public PromotionBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setIndicatorGravity(IndicatorGravity gravity) {
        setIndicatorGravity(Gravity.valueOf(gravity.name()));
    }

    public void setIsAutoFlippable(boolean autoFlippable) {
        this.autoFlippable = autoFlippable;
    }

    /** The pager the banner sits in. */
    public void setParentViewPager(ViewPager parentViewPager) {
        this.parentViewPager = parentViewPager;
    }
}
