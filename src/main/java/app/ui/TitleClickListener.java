package app.ui;

import android.view.View;

/**
 * The login text: asks the host to log in.
 */
final class TitleClickListener implements View.OnClickListener {
    private LoginMemberCardView view;

    TitleClickListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener != null) {
            view.listener.onLoginClick();
        }
    }
}
