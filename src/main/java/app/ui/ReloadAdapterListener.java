/*
 * Dismisses the dialog and rebuilds the profile fragment's list adapter from its notifyItems, so
 * the list redraws from the current items.
 */
package app.ui;

import android.content.DialogInterface;

final class ReloadAdapterListener implements DialogInterface.OnClickListener {
    private ProfileFragment fragment;

    ReloadAdapterListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A new adapter replaces the old one rather than notifying it; the fragment's adapter
        // field is kept in step with the list.
        this.fragment.adapter = new ProfileListAdapter(this.fragment.getActivity(), this.fragment.notifyItems);
        this.fragment.setListAdapter(this.fragment.adapter);
    }
}
