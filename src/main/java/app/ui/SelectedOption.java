package app.ui;

/**
 * The option the shopper picked in the cart's option selector.
 */
public class SelectedOption {
}
