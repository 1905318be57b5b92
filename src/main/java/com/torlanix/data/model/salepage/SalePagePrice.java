/*
 * Holds a sale page's price and suggested price, both as doubles.
 */
package com.torlanix.data.model.salepage;

public class SalePagePrice {
    public double Price;
    public double SuggestPrice;
}
