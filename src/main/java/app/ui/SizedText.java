/*
 * build() hands the inner text and an AbsoluteSizeSpan to StyledText.wrap; because the dip flag is
 * set, a size of 14 becomes 14dp scaled by screen density.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

/**
 * Gives the wrapped text a size in dp.
 */
public class SizedText extends StyledText {
    private StyledText inner;
    private int size;

    public SizedText(StyledText inner, int size) {
        this.inner = inner;
        this.size = size;
    }

    @Override
    public SpannableString build() {
        return wrap(inner, new AbsoluteSizeSpan(size, true));
    }
}
