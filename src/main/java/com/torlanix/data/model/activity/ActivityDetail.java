package com.torlanix.data.model.activity;

/**
 * Answer of the activity detail request.
 */
public class ActivityDetail {

    public ActivityDetailtData Data;
}
