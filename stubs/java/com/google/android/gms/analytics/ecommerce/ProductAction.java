// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction
// (play-services-analytics-impl, not served here): an action's fields as hit parameters.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Only three actions are named in this stub; the real ProductAction also names add, click, remove
 * and refund, and sets tax and coupon code.
 */
public class ProductAction {
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    public ProductAction setCheckoutStep(int step) {
        params.put("&cos", String.valueOf(step));
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        params.put("&col", options);
        return this;
    }

    public ProductAction setTransactionId(String id) {
        params.put("&ti", id);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        params.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        params.put("&tr", String.valueOf(revenue));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        params.put("&ts", String.valueOf(shipping));
        return this;
    }

    public ProductAction setProductActionList(String list) {
        params.put("&pal", list);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
