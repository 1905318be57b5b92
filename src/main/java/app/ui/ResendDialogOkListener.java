package app.ui;

import android.content.DialogInterface;

/**
 * Confirms the resend: the code is sent to the page's phone number again, under the kind of
 * login it registers with; the count-down restarts, and a refusal is shown as an error.
 */
final class ResendDialogOkListener implements DialogInterface.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    ResendDialogOkListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.send(CellPhoneVerifyFragment.getVerifyPresenter(fragment).registerStep(true), null);
    }
}
