package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Hands a member login result to LoginPresenter.handleLoginReturnCode.
 */
final class MemberLoginSubscriber extends NetworkErrorSubscriber<LoginReturnCode> {
    private LoginPresenter presenter;

    MemberLoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(LoginReturnCode code) {
        LoginPresenter.handleLoginReturnCode(presenter, code);
    }

    @Override
    public final void onError(Throwable e) {
        presenter.view.hideProgress();
        super.onError(e);
    }
}
