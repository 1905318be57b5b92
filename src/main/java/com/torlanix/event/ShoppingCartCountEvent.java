package com.torlanix.event;

/**
 * The shopping cart's item count changed.
 */
public class ShoppingCartCountEvent {
}
