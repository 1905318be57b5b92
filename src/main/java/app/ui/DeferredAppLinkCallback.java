/*
 * Receives the result of the deferred app link lookup. A target URI, if one is present, is routed
 * through the welcome activity's deep link router and logged. The activity is then marked as
 * checked and a StartupRunnable runs on the main thread.
 */
package app.ui;

import android.net.Uri;

import com.facebook.applinks.AppLinkData;
import com.torlanix.WelcomePageActivity;

public final class DeferredAppLinkCallback implements AppLinkData.CompletionHandler {

    final WelcomePageActivity activity;

    public DeferredAppLinkCallback(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        if (appLinkData != null) {
            Uri targetUri = appLinkData.getTargetUri();
            if (targetUri != null) {
                WelcomePageActivity.getDeepLinkRouter(this.activity).handleUri(targetUri);
                AnalyticsHelper.logDeepLink(targetUri);
            }
        }
        // This runs whether or not link data arrived, so startup continues even when no deferred
        // link exists.
        WelcomePageActivity.setDeferredLinkChecked(activity, true);
        // runOnUiThread puts the startup work on the main thread whichever thread delivered this
        // callback.
        this.activity.runOnUiThread(new StartupRunnable(this));
    }
}
