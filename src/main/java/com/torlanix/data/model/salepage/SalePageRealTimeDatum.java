/*
 * Holds a sale page status string, readable only through its getter.
 */
package com.torlanix.data.model.salepage;

public class SalePageRealTimeDatum {
    private String StatusDef;

    public String getStatusDef() {
        return StatusDef;
    }
}
