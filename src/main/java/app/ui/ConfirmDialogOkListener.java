package app.ui;

import android.content.DialogInterface;

/**
 * The OK button of a login confirm dialog. On the phone login it sends the typed number to the
 * adapter the dialog was shown for; on the verification page it applies for a password reset of
 * the page's phone number.
 */
final class ConfirmDialogOkListener implements DialogInterface.OnClickListener {
    private LoginFragment2 loginFragment;
    private PhoneLoginPresenter adapter;
    private CellPhoneVerifyFragment verifyFragment;

    ConfirmDialogOkListener(LoginFragment2 fragment, PhoneLoginPresenter adapter) {
        this.loginFragment = fragment;
        this.adapter = adapter;
    }

    ConfirmDialogOkListener(CellPhoneVerifyFragment fragment) {
        this.verifyFragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (verifyFragment != null) {
            CellPhoneVerifyFragment.getVerifyPresenter(verifyFragment).onSuccess(verifyFragment.cellPhone);
        } else {
            adapter.sendVerifyCode(loginFragment.phoneInputView.numberEditText.getText().toString());
        }
    }
}
