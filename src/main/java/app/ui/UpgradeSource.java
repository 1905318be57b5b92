package app.ui;

/**
 * What a coupon dialog request comes from.
 */
public enum UpgradeSource {
    FROM_ECOUPON
}
