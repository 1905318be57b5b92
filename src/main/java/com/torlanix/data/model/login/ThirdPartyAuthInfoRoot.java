package com.torlanix.data.model.login;

/**
 * The shop's third-party login settings.
 */
public class ThirdPartyAuthInfoRoot {
}
