package com.torlanix.data.model.notify;

import java.util.ArrayList;

/**
 * Answer of the push profile request: the device's notification switches.
 */
public class NotifyProfileReturnCode {

    public ProfileData Data;

    public static class ProfileData {
        public ArrayList<NotifyProfile> APPPushProfileList;
    }
}
