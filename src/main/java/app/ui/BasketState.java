package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

/**
 * What the basket view holds: the sale pages chosen so far.
 */
final class BasketState {
    Basket basket = new Basket();
}
