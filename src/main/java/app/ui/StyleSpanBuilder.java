/*
 * One wrapper in the StyledText chain: build first builds the inner text, then covers all of it
 * with a bold StyleSpan.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

/**
 * Makes the wrapped text bold.
 */
final class StyleSpanBuilder extends StyledText {
    private StyledText inner;

    StyleSpanBuilder(StyledText inner) {
        this.inner = inner;
    }

    @Override
    public SpannableString build() {
        return wrap(inner, new StyleSpan(Typeface.BOLD));
    }
}
