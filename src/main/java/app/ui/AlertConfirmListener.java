package app.ui;

import android.content.DialogInterface;

/**
 * The confirm button of the phone login's alert: closes it.
 */
final class AlertConfirmListener implements DialogInterface.OnClickListener {
    private LoginFragment2 fragment;

    AlertConfirmListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
