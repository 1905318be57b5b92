/*
 * Builds its row in code with no layout file: a horizontal line with 12dp padding on every side,
 * the title taking the free width and the "more" text at the end.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A section title with a "more" link at its end.
 */
public class PromotionHeaderView extends LinearLayout {
    private final TextView title;
    final TextView more;

    public PromotionHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp turned into pixels, e.g. density 2.0 gives 24 px on each side.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextColor(0xFF333333);
        // Zero width with weight 1 gives the title all width left after "more", which pushes the
        // link to the end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        more = new TextView(context);
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMore(String text) {
        more.setText(text);
    }

    /** Colours the "more" text and its drawables. */
    public void setMoreTintColor(int color) {
        more.setTextColor(color);
        // Tints only drawables already set, so setMoreDrawable must come first; mutate keeps the
        // tint off other views sharing the same drawable.
        for (Drawable drawable : more.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public void setMoreDrawable(int left, int top, int right, int bottom) {
        more.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
