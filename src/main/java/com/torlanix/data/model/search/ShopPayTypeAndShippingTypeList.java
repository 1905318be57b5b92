package com.torlanix.data.model.search;

/**
 * The pay types and shipping types a search can filter by.
 */
public class ShopPayTypeAndShippingTypeList {
    public String ReturnCode;
    public PayAndShippingData Data;

    public static class PayAndShippingData {
    }
}
