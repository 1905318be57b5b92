package app.ui;

import android.content.DialogInterface;

/**
 * The cancel button of the verification error dialog: closes it.
 */
final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    ErrorDialogCancelListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
