package app.ui;

import android.view.ViewTreeObserver;

/**
 * Loads the card image once the card container has its width, then stops listening.
 */
final class CardContainerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private LoginMemberCardView view;

    CardContainerPreDrawListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        view.cardContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        view.loadMemberCardImage();
        return true;
    }
}
