package com.torlanix.data.model.salepage;

public class SKUPropertySet {
    public int SellingQty;
    public int OnceQty;
}
