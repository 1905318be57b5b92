package app.ui;

import com.torlanix.data.model.theme.ShopTheme;

/**
 * Holds the shop theme read from R.raw.theme at start-up.
 */
public final class ThemeHolder {
    public ShopTheme theme;

    /** The application's holder. */
    public static ThemeHolder getInstance() {
        return TorlaNixApplication.getThemeHolder();
    }
}
