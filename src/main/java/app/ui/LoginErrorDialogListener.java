package app.ui;

import android.content.DialogInterface;

/**
 * Closes the login error dialog and clears the password for a new try.
 */
final class LoginErrorDialogListener implements DialogInterface.OnClickListener {
    private LoginFragment fragment;

    LoginErrorDialogListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.passwordInput.editText.setText("");
    }
}
