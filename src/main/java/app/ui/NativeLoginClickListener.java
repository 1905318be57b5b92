package app.ui;

import android.view.View;

/**
 * Logs in with the phone number typed in.
 */
final class NativeLoginClickListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    NativeLoginClickListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.submitPhoneNumber();
    }
}
