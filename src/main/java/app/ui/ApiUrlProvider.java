package app.ui;

import com.google.gson.Gson;

/**
 * Holds the shared Gson and, after {@link #init}, the server config and its cipher helper.
 */
public class ApiUrlProvider {
    public static final Gson gson = AlbumModuleItem.createGson();

    private static ApiUrlProvider instance;

    public final ServerConfig serverConfig;
    public final CipherHelper cipherHelper;

    private ApiUrlProvider(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
        this.cipherHelper = serverConfig.cipherHelper;
    }

    public static void init(ServerConfig serverConfig) {
        instance = new ApiUrlProvider(serverConfig);
    }

    public static ApiUrlProvider getInstance() {
        return instance;
    }

    /** The shop website, without a trailing slash. */
    public static String getBaseUrl() {
        return "https://" + instance.serverConfig.websiteDomain;
    }

    /** The URL the primary-host cookies are set for. */
    public static String getPrimaryDomain() {
        return "https://" + instance.serverConfig.websiteDomain;
    }

    /** The URL the secondary-host cookies are set for. */
    public static String getSecondaryDomain() {
        return "https://" + instance.serverConfig.appDomain;
    }

    /** The path after the host of the app's share link. */
    public static String getUrlSuffix() {
        return "/ref/" + instance.serverConfig.shopId + "/app/";
    }
}
