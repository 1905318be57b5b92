package app.ui;

/**
 * Maps the cart status (index status - 1) to the case the reach-quantity page's onResume runs:
 * 1 reloads the cart after the promotion was closed, 2 re-reads the cached cart.
 */
final class CartStatusMapping {
    static final int[] statusCases = {2, 1};

    private CartStatusMapping() {
    }
}
