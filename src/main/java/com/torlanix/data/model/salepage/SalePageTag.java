/*
 * Holds one tag of a sale page as its type string.
 */
package com.torlanix.data.model.salepage;

public class SalePageTag {
    public String TypeDef;
}
