package com.torlanix.data.model.shopapp;

/**
 * The shop's contract settings.
 */
public class ShopContractSetting {
}
