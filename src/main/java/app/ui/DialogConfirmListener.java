package app.ui;

import android.content.DialogInterface;

/**
 * The confirm button of the phone login's message dialog: closes it.
 */
final class DialogConfirmListener implements DialogInterface.OnClickListener {
    private LoginFragment2 fragment;

    DialogConfirmListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
