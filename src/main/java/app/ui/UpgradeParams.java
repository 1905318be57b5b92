package app.ui;

/**
 * The coupon a dialog request is about and where the request comes from.
 */
public final class UpgradeParams {
    int couponId;
    UpgradeSource source;
    boolean loadHomeButton;

    public static UpgradeParams create(int couponId, UpgradeSource source, boolean loadHomeButton) {
        UpgradeParams params = new UpgradeParams();
        params.couponId = couponId;
        params.source = source;
        params.loadHomeButton = loadHomeButton;
        return params;
    }
}
