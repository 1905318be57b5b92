package app.ui;

import android.content.DialogInterface;

final class MessageDialogListener implements DialogInterface.OnClickListener {

    private LoginFragment fragment;

    MessageDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only closes the message dialog; the login screen stays.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
