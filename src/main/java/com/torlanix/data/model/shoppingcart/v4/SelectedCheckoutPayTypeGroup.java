/*
 * Holds the display name of the pay type chosen at checkout.
 */
package com.torlanix.data.model.shoppingcart.v4;

public class SelectedCheckoutPayTypeGroup {
    private String DisplayName;

    public String getDisplayName() {
        return DisplayName;
    }
}
