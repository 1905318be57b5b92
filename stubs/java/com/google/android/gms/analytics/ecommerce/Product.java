// Stand-in for com.google.android.gms.analytics.ecommerce.Product (play-services-analytics-impl,
// not served here): a product's fields as hit parameters.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Only five fields are set in this stub; the real Product also sets brand, variant, position and
 * coupon code.
 */
public class Product {
    private final Map<String, String> params = new HashMap<>();

    public Product setId(String id) {
        params.put("id", id);
        return this;
    }

    public Product setName(String name) {
        params.put("nm", name);
        return this;
    }

    public Product setPrice(double price) {
        params.put("pr", String.valueOf(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        params.put("qt", String.valueOf(quantity));
        return this;
    }

    public Product setCategory(String category) {
        params.put("ca", category);
        return this;
    }

    public Map<String, String> build(String prefix) {
        Map<String, String> hit = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            hit.put(prefix + entry.getKey(), entry.getValue());
        }
        return hit;
    }
}
