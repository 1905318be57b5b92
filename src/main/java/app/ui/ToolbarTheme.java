package app.ui;

/**
 * The toolbar's colour theme. Callers fetch it before applying the fixed toolbar colours.
 */
public final class ToolbarTheme {
    private static final ToolbarTheme INSTANCE = new ToolbarTheme();

    private ToolbarTheme() {
    }

    public static ToolbarTheme getInstance() {
        return INSTANCE;
    }
}
