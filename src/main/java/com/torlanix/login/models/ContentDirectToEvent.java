package com.torlanix.login.models;

/**
 * Asks the login screen to go on to the content it was opened for.
 */
public class ContentDirectToEvent {
}
