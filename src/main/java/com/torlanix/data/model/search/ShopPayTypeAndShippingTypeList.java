package com.torlanix.data.model.search;

import java.util.ArrayList;

/**
 * The pay types and shipping types a search can filter by.
 */
public class ShopPayTypeAndShippingTypeList {
    public String ReturnCode;
    public PayAndShippingData Data;

    public static class PayAndShippingData {
        public ArrayList<String> PayTypeDefList;
        public ArrayList<String> ShippingTypeDefList;
    }
}
