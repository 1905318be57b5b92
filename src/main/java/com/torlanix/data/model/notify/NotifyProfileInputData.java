package com.torlanix.data.model.notify;

import java.util.ArrayList;

/**
 * Body of the push profile update: the switches to store.
 */
public class NotifyProfileInputData {

    public ArrayList<NotifyProfile> appPushProfileDataEntites;
}
