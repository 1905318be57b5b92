package app.ui;

import android.view.View;

/**
 * The member zone badge: asks the host to open the member zone.
 */
final class MemberZoneClickListener implements View.OnClickListener {
    private LoginMemberCardView view;

    MemberZoneClickListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener != null) {
            view.listener.onTitleClick();
        }
    }
}
