package app.ui;

import java.util.Map;

/**
 * The shop's login-page settings, BrandConfig.settings (which ships empty, so the ad stays off).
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

    /** The third-party auth data of the login ad is loaded only with settings present. */
    public static boolean isAdEnabled() {
        return !new FeatureFlags(getInstance().config).isAdHidden();
    }
}
