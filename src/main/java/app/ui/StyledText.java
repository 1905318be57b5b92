package app.ui;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * A piece of text built up by wrapping: each wrapper adds one span over the whole text.
 */
public abstract class StyledText {

    public abstract SpannableString build();

    /** Builds the inner text and spans it whole with the given span. */
    static SpannableString wrap(StyledText inner, Object span) {
        SpannableString text = inner.build();
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
