/*
 * Relays each Facebook login outcome to the manager's listener, read afresh at every callback.
 * When no listener is set, the outcome is dropped. The error and login result themselves are not
 * passed on.
 */
package app.ui;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Hands the Facebook login result to the MemberManager's listener.
 */
final class LoginCallback implements FacebookCallback<LoginResult> {
    private MemberManager manager;

    LoginCallback(MemberManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {
        if (manager.listener != null) {
            manager.listener.onLoginSuccess();
        }
    }

    @Override
    public final void onCancel() {
        if (manager.listener != null) {
            manager.listener.onLoginCancel();
        }
    }

    @Override
    public final void onError(FacebookException error) {
        if (manager.listener != null) {
            manager.listener.onLoginError();
        }
    }
}
