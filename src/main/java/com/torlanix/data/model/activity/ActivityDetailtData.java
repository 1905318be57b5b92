package com.torlanix.data.model.activity;

/**
 * One activity: an entry of the activity list, and the data of the activity detail.
 */
public class ActivityDetailtData {

    private String ActivityId;
    private String ActivityName;

    public String getActivityId() {
        return ActivityId;
    }

    public String getActivityName() {
        return ActivityName;
    }
}
