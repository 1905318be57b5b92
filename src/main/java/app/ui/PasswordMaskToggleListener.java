package app.ui;

import android.view.View;

final class PasswordMaskToggleListener implements View.OnClickListener {
    private LoginFragment fragment;

    PasswordMaskToggleListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    /**
     * Toggles masking on the password field. An input type of 129 or 19 gets unmasked, and any other
     * type is masked again.
     */
    public final void onClick(View view) {
        MaskedInputField maskedInputField = fragment.passwordInput;
        boolean isPasswordVisible;
        if (maskedInputField.inputType != 129 && maskedInputField.inputType != 19) {
            isPasswordVisible = false;
        } else {
            isPasswordVisible = true;
        }
        if (isPasswordVisible) {
            fragment.passwordInput.setTextNoMask();
        }else {
            fragment.passwordInput.setTextMask();
        }
    }
}
