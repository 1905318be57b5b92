package com.torlanix.data.model.notify;

/**
 * The device's push registration, sent encrypted by registerNotify.
 */
public class NotifyRegister {

    public String UDID;
    public int ShopID;
    public String platformID;
    public String token;
}
