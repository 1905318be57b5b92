package app.ui;

import android.widget.Toast;

/**
 * Shows a login message as a toast once the phone field runs it.
 */
final class ShowMessageAction implements Runnable {
    private final LoginFragment2 fragment;
    private final String message;

    ShowMessageAction(LoginFragment2 fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), this.message, Toast.LENGTH_SHORT).show();
        }
    }
}
