package com.torlanix.data.model.shoppingcart.v4;

import java.util.ArrayList;

/**
 * The shop's shipping choices with their fees.
 */
public class ShopShipping {
    public ArrayList<Shipping> Data;

    public static class Shipping {
        public String TypeDef;
        public String Title;
        public double Fee;
        /** A ShippingFeeType name; OverPrice ships free from the price OverPrice on. */
        public String FeeTypeDef;
        public double OverPrice;
    }
}
