package com.torlanix.event;

/**
 * The shopping cart changed and is to be reloaded.
 */
public class ShoppingCartRefreshEvent {
}
