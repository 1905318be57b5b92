package app.ui;

/**
 * ColoredText under the name the cart summary uses.
 */
final class ColorSpanBuilder extends ColoredText {
    ColorSpanBuilder(StyledText inner, int color) {
        super(inner, color);
    }
}
