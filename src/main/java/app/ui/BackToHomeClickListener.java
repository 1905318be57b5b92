/*
 * Handles a tap that logs an analytics event and then returns to CategoryTreeActivity from the
 * host dialog's context.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class BackToHomeClickListener implements View.OnClickListener {

    private CategoryFilterDialog host;

    BackToHomeClickListener(CategoryFilterDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsHelper.trackEvent("ui_action", "btn_press", "\u5206\u985e\u6a39_\u56de\u9996\u9801");

        // The cast requires the host's context to be an Activity, or it throws ClassCastException.
        Activity activity = (Activity) this.host.context;
        Intent intent = new Intent(activity, CategoryTreeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing CategoryTreeActivity
        // in the task instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
