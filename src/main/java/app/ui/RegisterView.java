package app.ui;

/**
 * The screen RegistrationPresenter reports to: progress, and the errors of each field.
 */
public interface RegisterView extends BaseView {
    void showProgress();

    void showPasswordError(String message);

    void showRegisterError(String message);

    void showAccountError(String message);

    void showErrorMessage(String message);
}
