package app.ui;

import android.view.View;

/**
 * Sends the phone number and password of the login page through its LoginPresenter, once both are
 * filled in.
 */
final class SubmitClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    SubmitClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.showLoading();
        if (LoginFragment.hasPhoneAndPassword(this.fragment)) {
            this.fragment.presenter.onMessage(this.fragment.phoneInput.editText.getText().toString(),
                    this.fragment.passwordInput.editText.getText().toString());
        }
    }
}
