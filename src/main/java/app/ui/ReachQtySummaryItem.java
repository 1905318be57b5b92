package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/**
 * The cart summary row of a reach-quantity promotion: the cart and this promotion's part of it.
 */
public final class ReachQtySummaryItem implements ReachQtyListItem {
    private final int promotionId;
    ShoppingCartV4 cart;
    ReachQtyPromotionList promotionList;

    ReachQtySummaryItem(int promotionId, ShoppingCartV4 cart) {
        this.promotionId = promotionId;
        setCart(cart);
    }

    /**
     * Takes the new cart and its entry for this promotion.
     */
    final void setCart(ShoppingCartV4 cart) {
        this.cart = cart;
        this.promotionList = null;
        if (cart.getShoppingCartData() != null && cart.getShoppingCartData().getReachQtyPromotionList() != null) {
            for (ReachQtyPromotionList list : cart.getShoppingCartData().getReachQtyPromotionList()) {
                if (list.getPromotionId() == promotionId) {
                    this.promotionList = list;
                }
            }
        }
    }

    @Override
    public final Object getSalePage() {
        return this;
    }
}
