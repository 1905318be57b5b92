package app.ui;

import android.view.View;

/**
 * The card image: asks the host to show the card.
 */
final class CardImageClickListener implements View.OnClickListener {
    private LoginMemberCardView view;

    CardImageClickListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener != null) {
            view.listener.onCardClick();
        }
    }
}
