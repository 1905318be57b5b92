/*
 * Forwards a click to the member card view's listener. When no listener has been set, the click
 * does nothing.
 */
package app.ui;

import android.view.View;

/**
 * The register text: asks the host to register.
 */
final class SubtitleClickListener implements View.OnClickListener {
    private LoginMemberCardView view;

    SubtitleClickListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener != null) {
            view.listener.onRegisterClick();
        }
    }
}
