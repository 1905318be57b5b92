/*
 * Wraps another StyledText and, when built, lays a ForegroundColorSpan of the given colour over
 * it, so colour can stack on other styles.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Gives the wrapped text a colour.
 */
public class ColoredText extends StyledText {
    private StyledText inner;
    private int color;

    public ColoredText(StyledText inner, int color) {
        this.inner = inner;
        this.color = color;
    }

    @Override
    public SpannableString build() {
        // The colour is a packed ARGB int, as ForegroundColorSpan expects.
        return wrap(inner, new ForegroundColorSpan(color));
    }
}
