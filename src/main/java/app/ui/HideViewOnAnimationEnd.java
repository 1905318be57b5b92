/*
 * Animator listener that sets the owning AnimatedPanel's panelView to GONE when the animation
 * ends, so the panel disappears and frees its layout space.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
	private AnimatedPanel owner;

	HideViewOnAnimationEnd(AnimatedPanel animatedPanel) {
		owner = animatedPanel;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		owner.panelView.setVisibility(View.GONE);
	}
}
