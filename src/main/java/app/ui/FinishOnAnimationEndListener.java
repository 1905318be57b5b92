/*
 * When the animation ends, clears the activity's animating flag before finishing SalePageActivity;
 * animation start keeps the adapter's default behavior.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FinishOnAnimationEndListener extends AnimatorListenerAdapter {

    private SalePageActivity activity;

    FinishOnAnimationEndListener(SalePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.animating = false;
        this.activity.finish();
    }
}
