package app.ui;

/**
 * Addresses of the shop's help pages.
 */
final class HelpPages {

    private HelpPages() {
    }

    /** The shop's help page on its web site. */
    static String getHelpUrl() {
        ServerConfig config = TorlaNixApplication.getServerConfig();
        return "https://" + config.websiteDomain + "/Help/" + config.shopId;
    }
}
