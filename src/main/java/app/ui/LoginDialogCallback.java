/*
 * Only dismisses the dialog, and the button pressed is ignored, so every button closes it the same
 * way.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Closes the dialog with the login verification message.
 */
final class LoginDialogCallback implements DialogInterface.OnClickListener {
    private VerifyCallback callback;

    LoginDialogCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
