package com.torlanix.data.model.notify;

/**
 * One push notification switch: type is a NotifyType name.
 */
public class NotifyProfile {

    public String type;
    public boolean switchValue;
    /** The device the switch belongs to, as the server sent it; it goes back with the update. */
    public String uuid;
}
