package com.torlanix.data.model.activity;

import java.util.List;

/**
 * The shop's activities shown in the side menu.
 */
public class ActivityList {

    private String ReturnCode;
    private List<ActivityDetailtData> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public List<ActivityDetailtData> getActivityListData() {
        return Data;
    }
}
