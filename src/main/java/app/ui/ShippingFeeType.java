/*
 * Kinds of shipping fee. The constants carry no data or behavior.
 */
package app.ui;

public enum ShippingFeeType {

    Fixed,
    Free,
    OverPrice
}
