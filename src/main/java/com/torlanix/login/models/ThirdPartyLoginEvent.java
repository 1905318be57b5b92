package com.torlanix.login.models;

/**
 * A member logged in through a third-party web login.
 */
public class ThirdPartyLoginEvent {
}
