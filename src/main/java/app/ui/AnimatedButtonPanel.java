package app.ui;

import android.view.View;

/**
 * A button that swaps two views with an animation. The button is disabled while an animation
 * runs; the callback shows and hides the host's loading view and hears the outcome.
 */
class AnimatedButtonPanel {
    View button;
    View hideView;
    View showView;
    Callback callback;
    boolean expanded;

    /** Hides the loading view once the swap is over. */
    static void hideLoading(AnimatedButtonPanel panel) {
        panel.callback.onHide();
    }

    static void setExpanded(AnimatedButtonPanel panel, boolean expanded) {
        panel.expanded = expanded;
    }

    /** Maps an animation state (1-based) to the action taken at its start or end. */
    static final class ActionSwitchMap {
        static final int[] actionTypes = {1, 2, 3, 4};
    }

    /** The host's side of the panel. */
    interface Callback {
        void onHide();

        void onShow();

        void onSalePageLoaded(SalePageResult data);

        void onError();
    }
}
