package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Disables the panel's button for the length of an animation, then enables it again at the end and
 * tells the panel to hide its loading state.
 */
final class ToggleEnabledAnimatorListener extends AnimatorListenerAdapter {

    private AnimatedButtonPanel host;

    ToggleEnabledAnimatorListener(AnimatedButtonPanel panel) {
        this.host = panel;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    	this.host.button.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    	// onAnimationEnd also runs after a cancel, so the button is enabled again even when the
    	// animation is cut short.
    	this.host.button.setEnabled(true);
        AnimatedButtonPanel.hideLoading(this.host);
    }
}
