package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Hands the registration or password-reset answer to the presenter's handler of it; on an error
 * the loading indicator is hidden.
 */
final class PasswordStepSubscriber extends NetworkErrorSubscriber {

    private RegistrationPresenter owner;
    private boolean isRegister;

    PasswordStepSubscriber(RegistrationPresenter presenter) {
        super();
        this.owner = presenter;
    }

    PasswordStepSubscriber(RegistrationPresenter presenter, boolean isRegister) {
        this(presenter);
        this.isRegister = isRegister;
    }

    @Override
    public final void onNext(Object item) {
        if (isRegister) {
            RegistrationPresenter.handleRegisterResult(owner, (LoginReturnCode) item);
            return;
        }
        RegistrationPresenter.handleResetPasswordResult(owner, (LoginReturnCode) item);
    }

    /**
     * The base error handling runs first; only this error path hides the loading indicator here.
     */
    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        this.owner.view.hideLoading();
    }
}
