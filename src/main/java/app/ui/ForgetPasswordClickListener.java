package app.ui;

import android.view.View;

/**
 * Applies for a new password for the phone number typed in: a code is sent to it, and the code
 * step opens.
 */
final class ForgetPasswordClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    ForgetPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String phone = fragment.phoneInput.editText.getText().toString();
        if (PriceFormatter.isEmpty(phone)) {
            fragment.showMessage(fragment.getString(R.string.login_phone_empty));
            return;
        }
        fragment.presenter.onSuccess(phone);
    }
}
