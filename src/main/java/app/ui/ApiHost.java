package app.ui;

/**
 * The shop's own host names: the brand's plain app and website domains.
 */
public final class ApiHost {

    public static String getAppDomain() {
        return BrandConfig.appDomain;
    }

    public static String getWebsiteDomain() {
        return BrandConfig.websiteDomain;
    }

    /** The shop's website, used in shared links. */
    public static String getHost() {
        return getWebsiteDomain();
    }

    public static String getBackupHost() {
        return getAppDomain();
    }

    public static String getWebHost() {
        return getWebsiteDomain();
    }

    public static String getAppHost() {
        return getAppDomain();
    }

    /** Cookie domain of ApiUrlProvider's primary domain. */
    public static String getPrimaryHost() {
        return getWebsiteDomain();
    }

    /** Cookie domain of ApiUrlProvider's secondary domain. */
    public static String getSecondaryHost() {
        return getAppDomain();
    }
}
