package app.ui;

import java.util.Map;

/**
 * The shop's login-page settings, BrandConfig.settings.
 */
public final class ShareSuffixHelper {
    private static ShareSuffixHelper instance;
    public Map<String, Object> config = BrandConfig.settings;

    public static synchronized ShareSuffixHelper getInstance() {
        if (instance == null) {
            instance = new ShareSuffixHelper();
        }
        return instance;
    }

    /** The third-party auth data of the login page is loaded unless the settings hide the ad. */
    public static boolean isAdEnabled() {
        return !new FeatureFlags(getInstance().config).isAdHidden();
    }
}
