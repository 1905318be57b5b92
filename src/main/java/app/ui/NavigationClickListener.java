package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity when its toolbar's navigation icon is tapped.
 */
final class NavigationClickListener implements View.OnClickListener {
    private final Activity activity;

    NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
