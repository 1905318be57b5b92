package app.ui;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;

/**
 * Hears the home screen's NotifyIntentHandler: a link or push opens its target over the home
 * screen, so the coupon pop-up stays back; an opened geofence notification is reported with its
 * campaign and store, as its receipt was by GeofenceIntentService.
 */
final class NotifyOpenListener implements NotifyIntentHandler.Listener {
    private final CouponDialogHelper couponDialogHelper;

    NotifyOpenListener(CouponDialogHelper couponDialogHelper) {
        this.couponDialogHelper = couponDialogHelper;
    }

    @Override
    public void onExtras(Bundle bundle) {
        onNotify();
        AnalyticsHelper.trackEventWithDimensions("lbs_log", "open_lbs", bundle.getString("com.torlanix.o2o.lbsId"),
                new HitBuilders.EventBuilder()
                        .setCustomDimension(AnalyticsHelper.getShopIdDimension(), "854")
                        .setCustomDimension(AnalyticsHelper.getPackageDimension(), TorlaNixApplication.getInstance().getPackageName())
                        .setCustomDimension(AnalyticsHelper.getLocationDimension(), bundle.getString("com.torlanix.o2o.locationId"))
                        .build());
    }

    @Override
    public void onNotify() {
        this.couponDialogHelper.hasPendingCoupon = false;
    }
}
