package app.ui;

/**
 * Shows or hides the search and cart items of a screen's options menu.
 */
public interface MenuHandle {
    void configure(boolean showSearch, boolean showCart);
}
