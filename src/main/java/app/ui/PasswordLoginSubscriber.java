/*
 * Subscriber for a password login. Each result is cast to LoginReturnCode and handed to
 * LoginPresenter.handleLoginReturnCode with the fragment's presenter. An error runs the base
 * handling and then hides the loading indicator.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class PasswordLoginSubscriber extends BaseSubscriber {

    private LoginFragment view;

    PasswordLoginSubscriber(LoginFragment view) {
        this.view = view;
    }

    @Override
    public final void onNext(Object paramT) {
        LoginReturnCode loginReturnCode = (LoginReturnCode) paramT;
        LoginPresenter.handleLoginReturnCode(this.view.presenter, loginReturnCode);
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.view.presenter.hideLoading();
    }
}
