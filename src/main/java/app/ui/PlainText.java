package app.ui;

import android.text.SpannableString;

/**
 * Text without styling: the innermost part of a StyledText.
 */
public class PlainText extends StyledText {
    private String text;

    public PlainText(String text) {
        this.text = text;
    }

    @Override
    public SpannableString build() {
        return new SpannableString(text);
    }
}
