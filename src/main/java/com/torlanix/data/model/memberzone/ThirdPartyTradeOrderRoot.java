package com.torlanix.data.model.memberzone;

/**
 * Answer of the third-party trades order configuration request: where the member's orders are
 * listed.
 */
public class ThirdPartyTradeOrderRoot {
    public Configuration Data;

    public static class Configuration {
        public String Url;
    }
}
