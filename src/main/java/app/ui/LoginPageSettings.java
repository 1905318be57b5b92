package app.ui;

import java.util.Map;

/**
 * The shop's login-page settings, BrandConfig.settings.
 */
public final class LoginPageSettings {
    private static LoginPageSettings instance;
    public Map<String, Object> config = BrandConfig.settings;

    public static synchronized LoginPageSettings getInstance() {
        if (instance == null) {
            instance = new LoginPageSettings();
        }
        return instance;
    }

    /** The third-party auth data of the login page is loaded unless the settings hide the ad. */
    public static boolean isAdEnabled() {
        return !new FeatureFlags(getInstance().config).isAdHidden();
    }
}
