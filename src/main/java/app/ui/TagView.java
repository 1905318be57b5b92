/*
 * A horizontal LinearLayout built in code with two TextViews, the tag first and the title after
 * it. Each setter reaches only one of the two views. Both views get the same side padding of four
 * dp, converted to pixels.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a coloured tag label in front of a title.
 */
public class TagView extends LinearLayout {
    private final TextView tagText;
    private final TextView titleText;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // This is 4 dp times the density, rounded: at density 2.0 it is 8 px on each side, with no
        // top or bottom padding.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        tagText = new TextView(context);
        tagText.setPadding(padding, 0, padding, 0);
        titleText = new TextView(context);
        titleText.setPadding(padding, 0, padding, 0);
        addView(tagText);
        addView(titleText);
    }

    /** The tag is filled with fillColor and edged with strokeColor. */
    public void setTagColors(int fillColor, int strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        // The stroke width is 1 pixel, not 1 dp, so the edge stays one pixel thin on every screen.
        background.setStroke(1, strokeColor);
        tagText.setBackgroundDrawable(background);
    }

    public void setTagText(String text) {
        tagText.setText(text);
    }

    public void setTagTextColor(int color) {
        tagText.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }
}
