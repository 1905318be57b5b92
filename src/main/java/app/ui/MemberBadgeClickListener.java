package app.ui;

import android.view.View;

/**
 * The member badge: asks the host to show what the badge counts.
 */
final class MemberBadgeClickListener implements View.OnClickListener {
    private LoginMemberCardView view;

    MemberBadgeClickListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener != null) {
            view.listener.onBadgeClick();
        }
    }
}
