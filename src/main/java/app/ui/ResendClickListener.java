package app.ui;

import android.view.View;

/**
 * The resend text: once the count-down has ended, asks whether the code should be sent again.
 */
final class ResendClickListener implements View.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    ResendClickListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.isEnabled()) {
            fragment.showResendDialog();
        }
    }
}
