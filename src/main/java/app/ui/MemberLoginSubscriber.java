package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Ends a member login: API0001 runs the after-login steps, any other code shows the server
 * message.
 */
final class MemberLoginSubscriber extends NetworkErrorSubscriber<LoginReturnCode> {
    private LoginPresenter presenter;

    MemberLoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(LoginReturnCode code) {
        presenter.view.hideProgress();
        if (code == null) {
            return;
        }
        if (ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
            presenter.registrationHelper.handleRegistration(LoginType.TorlaNixLogin);
        } else {
            presenter.view.showError(code.Message);
        }
    }

    @Override
    public final void onError(Throwable e) {
        presenter.view.hideProgress();
        super.onError(e);
    }
}
