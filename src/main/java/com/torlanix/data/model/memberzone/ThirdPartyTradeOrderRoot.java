package com.torlanix.data.model.memberzone;

/**
 * Answer of the third-party trades order configuration request.
 */
public class ThirdPartyTradeOrderRoot {
}
