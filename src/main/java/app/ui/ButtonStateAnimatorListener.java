package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ButtonStateAnimatorListener extends AnimatorListenerAdapter {

    private int state;
    private AnimatedButtonPanel owner;

    ButtonStateAnimatorListener(AnimatedButtonPanel owner, int state) {
        super();
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.owner.button.setEnabled(false);
    }

    /**
     * The button is enabled before the mapped action runs. state is 1-based; value 2 makes
     * hideView INVISIBLE (it keeps its space).
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.button.setEnabled(true);

        switch (AnimatedButtonPanel.ActionSwitchMap.actionTypes[state - 1]) {
            case 2:
                this.owner.hideView.setVisibility(View.INVISIBLE);
                break;
            // Value 4 marks the panel not expanded, then makes showView VISIBLE.
            case 4:
                AnimatedButtonPanel.setExpanded(this.owner, false);
                this.owner.showView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
