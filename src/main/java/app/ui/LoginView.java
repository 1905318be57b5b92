/*
 * Lists the callbacks LoginPresenter may make on a screen, each with an empty default body. A
 * screen overrides only those it can show, and any call it leaves alone is silently ignored, such
 * as showProgress on a screen with no progress view.
 */
package app.ui;

/**
 * A screen that LoginPresenter reports to. Like BaseView, each screen implements the calls it
 * answers; the others do nothing.
 */
public interface LoginView extends BaseView, RegistrationCallback {
    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void showLoading() {
    }

    default void showEmptyPasswordError() {
    }

    default void showTooManyAttempts() {
    }

    default void showError(String message) {
    }

    default void showMessage(String message) {
    }

    default void navigateTo(LoginType type) {
    }

    default void showErrorMessage(String message) {
    }

    default void showAlert(String message) {
    }

    default void showLoginFailed(String message) {
    }

    default void showRegisterNotice() {
    }

    default void showRetryDialog(String message, LoginPresenter presenter) {
    }

    default void onRegisterResult(String name, boolean success) {
    }

    default void onVerifyRequired(boolean isRegister, boolean isPhoneDial) {
    }
}
