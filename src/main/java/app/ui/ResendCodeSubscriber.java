/*
 * Handles the server's reply to a resend-code request for the login presenter.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class ResendCodeSubscriber extends NetworkErrorSubscriber {
    private LoginPresenter presenter;

    ResendCodeSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        LoginReturnCode loginReturnCode = (LoginReturnCode) o;
        final LoginPresenter loginPresenter = this.presenter;
        // A null reply leaves the progress shown. API3041 and API3042 both ask the view to verify,
        // passing isEmailSent and isVerifying, and API3049 shows the failure message. Any other
        // code only hides the progress.
        if (loginReturnCode != null) {
            loginPresenter.view.hideProgress();
            if ("API3041".equals(loginReturnCode.ReturnCode)) {
                loginPresenter.view.onVerifyRequired(loginPresenter.isEmailSent, loginPresenter.isVerifying);
            } else if ("API3042".equals(loginReturnCode.ReturnCode)) {
                loginPresenter.view.onVerifyRequired(loginPresenter.isEmailSent, loginPresenter.isVerifying);
            } else if ("API3049".equals(loginReturnCode.ReturnCode)) {
                loginPresenter.view.showLoginFailed(loginReturnCode.Message);
            }
        }
    }
}
