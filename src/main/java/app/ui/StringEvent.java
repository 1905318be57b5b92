package app.ui;

/**
 * Event bus message carrying a chosen string.
 */
public class StringEvent {
    public final String value;

    public StringEvent(String value) {
        this.value = value;
    }
}
