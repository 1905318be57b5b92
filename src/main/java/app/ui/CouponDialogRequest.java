package app.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opens the page a home-page coupon dialog offers: the e-coupon page, which takes the dialog's
 * e-coupon, for an e-coupon; the coupon page for a coupon id. The flags show the page's home button.
 */
public final class CouponDialogRequest {
    private Activity activity;
    private UpgradeParams params;
    private String couponId;
    private boolean loadHomeButton;

    public CouponDialogRequest(Activity activity) {
        this.activity = activity;
    }

    public CouponDialogRequest setParams(UpgradeParams params) {
        this.params = params;
        return this;
    }

    public CouponDialogRequest setLoadHomeButton(boolean loadHomeButton) {
        this.loadHomeButton = loadHomeButton;
        return this;
    }

    public CouponDialogRequest withCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public CouponDialogRequest withLoadHomeButton(boolean loadHomeButton) {
        return setLoadHomeButton(loadHomeButton);
    }

    void start() {
        Bundle extras = new Bundle();
        extras.putBoolean("com.torlanix.extra.loadHomeBtn", loadHomeButton);
        if (params != null && params.source == UpgradeSource.FROM_ECOUPON) {
            extras.putInt(ECouponListFragment.EXTRA_COUPON_ID, params.couponId);
            IntentBuilder.create(ECouponTabFragment.class).extras(extras).start(activity);
        } else {
            RedirectBuilder builder = ActivityNavigator.buildCouponPage(Integer.parseInt(couponId), false, false);
            builder.extras.putAll(extras);
            builder.start(activity);
        }
    }
}
