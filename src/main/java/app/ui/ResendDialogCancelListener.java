package app.ui;

import android.content.DialogInterface;

/**
 * The cancel button of the resend dialog: closes it.
 */
final class ResendDialogCancelListener implements DialogInterface.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    ResendDialogCancelListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
