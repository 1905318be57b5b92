/*
 * Holds one sale page picture, given only as its URL string.
 */
package com.torlanix.data.model.salepage;

public class SalePageImage {
    public String PicUrl;
}
