/*
 * Dismisses the dialog first, then finishes the activity hosting the BaseFragment, whichever
 * button was clicked.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {

    private BaseFragment fragment;

    FinishDialogClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.getActivity().finish();
    }
}
