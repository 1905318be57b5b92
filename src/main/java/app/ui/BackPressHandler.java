package app.ui;

/**
 * A page that may handle the back key before its activity does.
 */
public interface BackPressHandler {
    /** Returns true when the back press was handled. */
    boolean onBackPressed();
}
