/*
 * Wraps the v2 promotion answer; getData returns its PromotionV2Data.
 */
package com.torlanix.data.model.promotion.v2;

public class PromotionV2Detail {
    private PromotionV2Data Data;

    public PromotionV2Data getData() {
        return Data;
    }
}
