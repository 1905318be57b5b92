package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Hands the password-reset answer to the presenter; on an error the loading indicator is hidden.
 */
final class ResetSubscriber extends NetworkErrorSubscriber {

    private RegistrationPresenter owner;

    ResetSubscriber(RegistrationPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onNext(Object item) {
        RegistrationPresenter.access$5000(owner, (LoginReturnCode) item);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        this.owner.view.hideLoading();
    }
}
