package app.ui;

import com.torlanix.data.Builder;

/**
 * The server settings the network layer reads, taken from a {@link Builder}. When the system
 * property {@code shop.server} (host:port) is set, every shop host and the shop's website point
 * there instead.
 */
public class ServerConfig {
    public int shopId;
    public String webHost;
    public String api2Host;
    public String ecouponHost;
    public String cdnHost;
    /** The host the CDN service is built on. */
    public String host;
    public String websiteDomain;
    public String appDomain;
    public boolean sslVerify;
    public boolean loggingEnabled;
    public CipherHelper cipherHelper;
    public String loginToken;

    public ServerConfig(Builder builder) {
        String server = System.getProperty("shop.server");
        boolean local = server != null && !server.isEmpty();
        shopId = builder.getShopId();
        webHost = local ? server : builder.getApiServerHostName();
        api2Host = local ? server : builder.getApi2ServerHostName();
        ecouponHost = local ? server : builder.getEcouponServerHostName();
        cdnHost = local ? server : builder.getCdnServerHostName();
        host = cdnHost;
        websiteDomain = local ? server : builder.getWebsiteDomainName();
        appDomain = builder.getAppDomainName();
        sslVerify = builder.isSslEnabled();
        loggingEnabled = builder.isLoggable();
        cipherHelper = builder.getAesCipher();
    }
}
