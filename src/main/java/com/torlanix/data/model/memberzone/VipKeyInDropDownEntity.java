package com.torlanix.data.model.memberzone;

/**
 * One choice of a drop-down profile column.
 */
public class VipKeyInDropDownEntity {

    private String Desc;

    public String getDesc() {
        return Desc;
    }
}
