/*
 * Pairs a profile column's name with its value and, for a column keyed in from choices, the
 * drop-down entries that Display lists. The shop's columns come in through VipShopInfo and
 * VipMemberData, and the same type goes back in VipMemberPostData with its values filled in.
 */
package com.torlanix.data.model.memberzone;

/**
 * One profile column and its value, e.g. LocationState.
 */
public class VipMemberItemCommon {

    private String ColumnName;
    private String Value;
    private String CustomName;
    private Display Display;

    /** How the column is keyed in; a drop-down column lists its choices. */
    public static class Display {
        private java.util.ArrayList<VipKeyInDropDownEntity> DropDownEntities;

        public java.util.ArrayList<VipKeyInDropDownEntity> getDropDownEntities() {
            return DropDownEntities;
        }
    }

    /**
     * Leaves every field null.
     */
    public VipMemberItemCommon() {
    }

    /**
     * Sets only the column name and value; CustomName and Display stay null.
     */
    public VipMemberItemCommon(String columnName, String value) {
        this.ColumnName = columnName;
        this.Value = value;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public String getValue() {
        return Value;
    }

    /**
     * Changes the value in place, so an item read from the shop's list can carry the member's
     * answer back.
     */
    public void setValue(String value) {
        this.Value = value;
    }

    public String getCustomName() {
        return CustomName;
    }

    public Display getDisplay() {
        return Display;
    }
}
