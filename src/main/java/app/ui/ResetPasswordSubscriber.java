/*
 * Acts on a password-reset reply by its return code: one code moves the view to the code step,
 * another shows the server message, and a third only hides loading.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class ResetPasswordSubscriber extends BaseSubscriber {
    private LoginPresenter presenter;

    ResetPasswordSubscriber(LoginPresenter loginPresenter) {
        presenter = loginPresenter;
    }

    public final void onNext(Object paramObject) {
        LoginReturnCode loginReturnCode = (LoginReturnCode)paramObject;
        LoginPresenter loginPresenter = this.presenter;
        // A null reply or an unmatched code changes nothing, so the loading state stays as it was.
        if (loginReturnCode != null) {
            if ("API3091".equals(loginReturnCode.ReturnCode)) {
                loginPresenter.view.hideLoading();
                loginPresenter.view.showLoading();
                loginPresenter.view.navigateTo(LoginType.TorlaNixLogin);
            } else if ("API3092".equals(loginReturnCode.ReturnCode)) {
                String str = loginReturnCode.Message;
                loginPresenter.view.hideLoading();
                loginPresenter.view.showMessage(str);
            } else if ("API3099".equals(loginReturnCode.ReturnCode)) {
                loginPresenter.view.hideLoading();
            }
        }
    }
}
