/*
 * Adds no fields to SKUPropertySet; SalePageData lists its SKUs in this type.
 */
package com.torlanix.data.model.salepage;

public class SKUPropertySetWithPic extends SKUPropertySet {
}
