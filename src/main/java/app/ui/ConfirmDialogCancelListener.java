package app.ui;

import android.content.DialogInterface;

/**
 * The cancel button of the phone login's confirm dialog: closes it.
 */
final class ConfirmDialogCancelListener implements DialogInterface.OnClickListener {
    private LoginFragment2 fragment;

    ConfirmDialogCancelListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
