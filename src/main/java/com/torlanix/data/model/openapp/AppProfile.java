package com.torlanix.data.model.openapp;

/**
 * Answer of the app settings request.
 */
public class AppProfile {
}
