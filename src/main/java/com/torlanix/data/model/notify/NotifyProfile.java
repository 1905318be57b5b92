package com.torlanix.data.model.notify;

/**
 * One push notification switch: type is a NotifyType name.
 */
public class NotifyProfile {

    public String type;
    public boolean switchValue;
}
