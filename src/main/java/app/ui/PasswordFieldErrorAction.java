package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Tells why the login refused the password, once the field is marked.
 */
final class PasswordFieldErrorAction implements Runnable {
    private LoginFragment fragment;
    private LoginReturnCode returnCode;

    PasswordFieldErrorAction(LoginFragment fragment, LoginReturnCode returnCode) {
        this.fragment = fragment;
        this.returnCode = returnCode;
    }

    @Override
    public final void run() {
        fragment.showMessage(returnCode.Message);
    }
}
