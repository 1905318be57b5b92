package com.torlanix.data.model.appmain;

/**
 * The app's announcement, kept as JSON by AnnouncementStore.
 */
public class Announcement {
}
