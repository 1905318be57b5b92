package app.ui;

/**
 * Shipping types a sale page can offer, by the names the server sends.
 */
public enum ShippingTypeDef {
    SevenEleven
}
