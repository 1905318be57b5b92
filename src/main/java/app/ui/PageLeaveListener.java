package app.ui;

/**
 * A page of the shopping-cart flow that forgets it was opened from the cart when left.
 */
interface PageLeaveListener {
    void clearFromCartFlag();
}
