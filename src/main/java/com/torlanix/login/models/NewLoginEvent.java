package com.torlanix.login.models;

/**
 * A member logged in.
 */
public class NewLoginEvent {
}
