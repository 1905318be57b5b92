package app.ui;

/**
 * SizedText under the name the cart summary uses.
 */
final class SizeSpanBuilder extends SizedText {
    SizeSpanBuilder(StyledText inner, int size) {
        super(inner, size);
    }
}
