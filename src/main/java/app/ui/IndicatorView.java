package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of small indicator views (coupon and promotion tags) with a chosen alignment.
 */
public class IndicatorView extends LinearLayout {

    /** Alignment of the indicators in the row. */
    public enum Gravity {
        CENTER
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorGravity(Gravity gravity) {
        if (gravity == Gravity.CENTER) {
            setGravity(android.view.Gravity.CENTER);
        }
    }
}
