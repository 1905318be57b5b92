package com.torlanix.data.model.shoppingcart.v4;

/**
 * The shopping cart answer: a return code, a message for the user and the cart.
 */
public class ShoppingCartV4 {
    private String ReturnCode;
    private String Message;
    private ShoppingCartData ShoppingCartData;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ShoppingCartData getShoppingCartData() {
        return ShoppingCartData;
    }
}
