package com.torlanix.data.model.openapp;

/**
 * Answer of the app notification request; Status "online" means pushes are on.
 */
public class AppNotificationData {

    public String Status;
}
