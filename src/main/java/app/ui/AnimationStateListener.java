/*
 * Animator listener that disables the owner's button while an animation runs and re-enables it at
 * the end. At animation start, the action mapped from actionType can call the owner's onShow
 * callback. At animation end, the mapped action can hide the owner's loading state instead.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationStateListener extends AnimatorListenerAdapter {

    private int actionType;
    private AnimatedButtonPanel owner;

    AnimationStateListener(AnimatedButtonPanel owner, int state) {
        super();
        this.owner = owner;
        this.actionType = state;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.button.setEnabled(false);
        // actionType is 1-based because it indexes ActionSwitchMap.actionTypes at actionType - 1,
        // so a value of 0 would throw ArrayIndexOutOfBoundsException.
        switch (AnimatedButtonPanel.ActionSwitchMap.actionTypes[actionType - 1]) {
            case 3:
                owner.callback.onShow();
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.button.setEnabled(true);
        switch (AnimatedButtonPanel.ActionSwitchMap.actionTypes[actionType - 1]) {
            case 4:
                AnimatedButtonPanel.hideLoading(this.owner);
                break;
        }
    }
}
