package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Ends a login renewal: API0001 hands over to the retry, any other code shows the server message.
 */
final class LoginRefreshSubscriber extends NetworkErrorSubscriber<LoginReturnCode> {
    private SessionManager loginManager;
    private RetryAfterLoginCallback callback;

    LoginRefreshSubscriber(SessionManager loginManager, RetryAfterLoginCallback callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public final void onNext(LoginReturnCode code) {
        if (code != null && ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
            callback.onLoginRefreshed();
        } else if (code != null) {
            DialogUtils.showErrorDialog(TorlaNixApplication.getInstance(), code.Message);
        }
    }
}
