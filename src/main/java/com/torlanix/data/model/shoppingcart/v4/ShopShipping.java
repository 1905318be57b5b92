package com.torlanix.data.model.shoppingcart.v4;

import java.util.ArrayList;

/**
 * The shop's shipping choices with their fees.
 */
public class ShopShipping {
    public ArrayList<Shipping> Data;

    public static class Shipping {
        public String Title;
        public double Fee;
    }
}
