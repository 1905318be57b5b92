/*
 * Dialog click listener that finishes the profile fragment's host activity whichever button was
 * pressed, ignoring both arguments.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnClickListener {
    private ProfileFragment fragment;

    DismissFinishListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().finish();
    }
}
