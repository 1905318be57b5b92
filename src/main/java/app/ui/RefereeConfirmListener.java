/*
 * On confirm, saves the chosen referee's location name and, when present, its name into
 * preferences, finishes the current activity and opens CategoryTreeActivity with slide
 * transitions.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

final class RefereeConfirmListener implements DialogInterface.OnClickListener {
    private ProfileFragment fragment;

    RefereeConfirmListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.prefsHelper.preferences.edit().putString("newrefereeStore", this.fragment.response.getDatum().LocationName).commit();
        // A null name leaves any earlier newrefereeName value in place.
        if (this.fragment.response.getDatum().Name != null) {
            fragment.prefsHelper.preferences.edit().putString("newrefereeName", this.fragment.response.getDatum().Name).commit();
        }
        this.fragment.getActivity().finish();
        FragmentActivity activity = this.fragment.getActivity();
        IntentBuilder l = new IntentBuilder();
        l.enterAnim = R.anim.transition_from_right_enter;
        l.exitAnim = R.anim.transition_from_left_exit;
        l.targetClass = CategoryTreeActivity.class;
        // CLEAR_TOP with SINGLE_TOP reuses a CategoryTreeActivity already in the task, closing the
        // activities above it, instead of creating another.
        l.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        l.start(activity);
    }
}
