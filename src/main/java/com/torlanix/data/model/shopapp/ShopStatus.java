package com.torlanix.data.model.shopapp;

/**
 * Answer of the app enable check.
 */
public class ShopStatus {
}
