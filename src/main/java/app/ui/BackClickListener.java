/*
 * Makes a view click behave like the back button of the given promotion activity.
 */
package app.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private PromotionActivity activity;

    BackClickListener(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Back handling goes through the activity's onBackPressed, so any override there also
        // applies to this click.
        this.activity.onBackPressed();
    }
}
