package com.torlanix.data.model.theme;

/**
 * The shop theme, read by Gson from R.raw.theme at start-up.
 */
public class ShopTheme {
}
