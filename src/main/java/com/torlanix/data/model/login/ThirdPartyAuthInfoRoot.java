package com.torlanix.data.model.login;

/**
 * The shop's third-party login settings: the title of its button and the page that logs in.
 */
public class ThirdPartyAuthInfoRoot {
    public String ReturnCode;
    public ThirdPartyAuthInfo Data;

    public static class ThirdPartyAuthInfo {
        public String Title;
        public String LoginUrl;
    }
}
