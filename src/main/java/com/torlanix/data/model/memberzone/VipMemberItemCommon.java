package com.torlanix.data.model.memberzone;

/**
 * One profile column and its value, e.g. LocationState.
 */
public class VipMemberItemCommon {

    private String ColumnName;
    private String Value;

    public String getColumnName() {
        return ColumnName;
    }

    public String getValue() {
        return Value;
    }
}
