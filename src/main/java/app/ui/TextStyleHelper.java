package app.ui;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The text style of sale page titles.
 */
public final class TextStyleHelper {

    private TextStyleHelper() {
    }

    /** Shows the text in bold. */
    public static void apply(TextView view) {
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
    }
}
