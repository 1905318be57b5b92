package app.ui;

/**
 * The shop's colour theme. Callers fetch it before applying the fixed theme colours.
 */
public final class ThemeColors {
    private static final ThemeColors INSTANCE = new ThemeColors();

    private ThemeColors() {
    }

    public static ThemeColors getInstance() {
        return INSTANCE;
    }
}
