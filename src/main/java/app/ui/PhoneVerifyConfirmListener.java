package app.ui;

import android.content.DialogInterface;

/**
 * "驗證完成" of the dial dialog: the verification is marked under way, as when the dialer opens.
 */
final class PhoneVerifyConfirmListener implements DialogInterface.OnClickListener {
    private PhoneVerifyClickListener listener;

    PhoneVerifyConfirmListener(PhoneVerifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialVerification.setVerifying(listener.owner, true);
    }
}
