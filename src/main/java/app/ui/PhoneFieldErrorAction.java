package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Tells why the login refused the phone number, once the field is marked.
 */
final class PhoneFieldErrorAction implements Runnable {
    private LoginFragment fragment;
    private LoginReturnCode returnCode;

    PhoneFieldErrorAction(LoginFragment fragment, LoginReturnCode returnCode) {
        this.fragment = fragment;
        this.returnCode = returnCode;
    }

    @Override
    public final void run() {
        fragment.showMessage(returnCode.Message);
    }
}
