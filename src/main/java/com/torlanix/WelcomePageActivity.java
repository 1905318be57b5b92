package com.torlanix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.applinks.AppLinkData;

import app.ui.BaseActivity;
import app.ui.CategoryTreeActivity;
import app.ui.DeferredAppLinkCallback;
import app.ui.LbsGeofenceSubscriber;
import app.ui.NetworkUtils;
import app.ui.NotifyTokenService;
import app.ui.OfflineBannerView;
import app.ui.R;
import app.ui.WelcomePageNavigator;

/**
 * The launcher. Online, it waits for the deferred app link check and then opens the home screen,
 * handing on the deep link and the extras it was started with. Offline, it shows the offline
 * banner, whose retry and dismiss WelcomePageNavigator handles.
 */
public class WelcomePageActivity extends BaseActivity {

    private DeepLinkRouter deepLinkRouter = new DeepLinkRouter();

    private boolean deferredLinkChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_welcome_page);
        OfflineBannerView offlineView = (OfflineBannerView) findViewById(R.id.home_welcome_offline);
        offlineView.setOnOfflineClickListener(new WelcomePageNavigator(this));
        if (!NetworkUtils.isNetworkAvailable(this)) {
            offlineView.setVisibility(View.VISIBLE);
            return;
        }
        AppLinkData.fetchDeferredAppLinkData(this, new DeferredAppLinkCallback(this));
        // The app's start asks for a push token and, with the LBS module on, for its geofences.
        startService(new Intent(this, NotifyTokenService.class));
        LbsGeofenceSubscriber.load(this);
    }

    public static DeepLinkRouter getDeepLinkRouter(WelcomePageActivity activity) {
        return activity.deepLinkRouter;
    }

    public static void setDeferredLinkChecked(WelcomePageActivity activity, boolean checked) {
        activity.deferredLinkChecked = checked;
    }

    /** The offline banner was closed: leave the app. */
    public static void handleOfflineDismiss(WelcomePageActivity activity) {
        activity.finish();
    }

    /** Opens the home screen with the deep link (the deferred one first) and extras, and closes. */
    public static void openHome(WelcomePageActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, CategoryTreeActivity.class);
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        Uri uri = activity.deepLinkRouter.uri != null ? activity.deepLinkRouter.uri : activity.getIntent().getData();
        intent.setData(uri);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Keeps the deferred deep link for the home screen, whose NotifyIntentHandler opens its target.
     */
    public static final class DeepLinkRouter {
        Uri uri;

        public void handleUri(Uri uri) {
            this.uri = uri;
        }
    }
}
