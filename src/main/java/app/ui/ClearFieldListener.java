package app.ui;

import android.view.View;

/**
 * Empties the password field of the login screen.
 */
final class ClearFieldListener implements View.OnClickListener {
    private LoginFragment fragment;

    ClearFieldListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.passwordInput.editText.setText("");
    }
}
