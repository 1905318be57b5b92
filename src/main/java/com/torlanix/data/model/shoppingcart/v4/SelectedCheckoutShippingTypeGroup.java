/*
 * Holds the shipping profile type string of the shipping chosen at checkout.
 */
package com.torlanix.data.model.shoppingcart.v4;

public class SelectedCheckoutShippingTypeGroup {
    private String ShippingProfileTypeDef;

    public String getShippingProfileTypeDef() {
        return ShippingProfileTypeDef;
    }
}
