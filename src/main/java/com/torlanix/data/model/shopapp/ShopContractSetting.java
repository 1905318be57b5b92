package com.torlanix.data.model.shopapp;

/**
 * The shop's contract settings: whether its contract includes the CRM member tiers.
 */
public class ShopContractSetting {
    public Setting Data;

    public static class Setting {
        public boolean IsCrmEnabled;
    }
}
