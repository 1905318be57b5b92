package app.ui;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Analytics helper: init creates the trackers, and every hit goes to each of them.
 */
public final class AnalyticsHelper {
    private static final int SHOP_ID_DIMENSION = 1;
    private static final int PACKAGE_DIMENSION = 2;
    private static final int LOCATION_DIMENSION = 3;

    /**
     * Creates the app and global trackers and hands them to EcommerceTracker as well.
     */
    public static void init(Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        HashMap<EcommerceTracker.TrackerTarget, Tracker> trackers = new HashMap<>();
        trackers.put(EcommerceTracker.TrackerTarget.APP_TRACKER, analytics.newTracker(BrandConfig.gaAppTrackerId));
        trackers.put(EcommerceTracker.TrackerTarget.GLOBAL_TRACKER, analytics.newTracker(BrandConfig.gaGlobalTrackerId));
        EcommerceTracker.trackers = trackers;
    }

    private static void send(Map<String, String> hit) {
        for (Tracker tracker : EcommerceTracker.trackers.values()) {
            tracker.send(hit);
        }
    }

    public static void trackEvent(String category, String action) {
        send(new HitBuilders.EventBuilder(category, action).build());
    }

    public static void trackEvent(String category, String action, String label) {
        send(new HitBuilders.EventBuilder(category, action).setLabel(label).build());
    }

    /**
     * The event carries the custom dimensions already built into dimensions.
     */
    public static void trackEventWithDimensions(String category, String action, String label,
            Map<String, String> dimensions) {
        Map<String, String> hit = new HitBuilders.EventBuilder(category, action).setLabel(label).build();
        hit.putAll(dimensions);
        send(hit);
    }

    public static int getShopIdDimension() {
        return SHOP_ID_DIMENSION;
    }

    public static int getPackageDimension() {
        return PACKAGE_DIMENSION;
    }

    public static int getLocationDimension() {
        return LOCATION_DIMENSION;
    }

    /**
     * Later hits are reported under this screen name.
     */
    public static void setScreenName(String screenName) {
        for (Tracker tracker : EcommerceTracker.trackers.values()) {
            tracker.setScreenName(screenName);
        }
    }

    public static void sendScreenView() {
        send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void trackScreen(String screenName) {
        setScreenName(screenName);
        sendScreenView();
    }

    /**
     * Reports the opening of a deep link with the campaign parameters of its URI.
     */
    public static void logDeepLink(Uri uri) {
        send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(uri.toString()).build());
    }

    private static HitBuilders.EventBuilder pendingEvent;

    /** Prepares an event; show sends it. */
    public static void init(String category, String action, String label) {
        pendingEvent = new HitBuilders.EventBuilder(category, action).setLabel(label);
    }

    public static void show() {
        if (pendingEvent != null) {
            send(pendingEvent.build());
            pendingEvent = null;
        }
    }

    /** Reports the shown sale pages as products. */
    public static void showSalePages(Context context, List<SalePageShort> salePages) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        for (SalePageShort salePage : salePages) {
            builder.addProduct(new Product().setId(String.valueOf(salePage.SalePageId))
                    .setName(salePage.Title).setPrice(salePage.Price));
        }
        send(builder.build());
    }

    /** Reports a trade key as an event labelled with the tracker name. */
    public static void saveTradeKey(String tracker, String category, String action) {
        trackEvent(category, action, tracker);
    }

    /** Reports a trade as a purchase with its id, coupon and value. */
    public static void saveTrade(String tracker, String transId, String coupon, Long value) {
        ProductAction action = new ProductAction(ProductAction.ACTION_PURCHASE).setTransactionId(transId)
                .setTransactionAffiliation(coupon).setTransactionRevenue(value);
        send(new HitBuilders.EventBuilder(tracker, ProductAction.ACTION_PURCHASE).setProductAction(action).build());
    }
}
