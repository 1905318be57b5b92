package app.ui;

import android.view.View;

/**
 * The all-points button: asks the host to show the points.
 */
final class PointsButtonClickListener implements View.OnClickListener {
    private LoginMemberCardView view;

    PointsButtonClickListener(LoginMemberCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.listener != null) {
            view.listener.onPointsClick();
        }
    }
}
