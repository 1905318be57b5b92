/*
 * Sets the sale page activity's isAnimating flag once the animator this listener is attached to
 * starts; nothing here clears it again.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationStartListener extends AnimatorListenerAdapter {
    private SalePageActivity target;

    AnimationStartListener(SalePageActivity activity) {
        this.target = activity;
    }

    /**
     * 動畫開始時呼叫
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.target.isAnimating = true;
    }
}
