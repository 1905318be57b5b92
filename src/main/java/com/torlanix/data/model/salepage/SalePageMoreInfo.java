package com.torlanix.data.model.salepage;

/** What the sale page's detail tab shows: its description as HTML. */
public class SalePageMoreInfo {
    public String Description;
}
