package app.ui;

/**
 * PlainText under the name the cart summary uses.
 */
final class TextSpanBuilder extends PlainText {
    TextSpanBuilder(String text) {
        super(text);
    }
}
