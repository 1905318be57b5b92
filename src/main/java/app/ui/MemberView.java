/*
 * Declares what a member form view must offer: a title, a progress indicator, field errors, input
 * clearing, messages and keyboard hiding.
 */
package app.ui;

public interface MemberView extends BaseView {
    void showTitle(String data);

    void showProgress();

    void showEmailError(String data);

    void showPasswordError(String data);

    void showNameError(String data);

    void showPhoneError(String data);

    void showCodeError(String data);

    void clearInputs();

    void hideProgress();

    void showInfo(String data);

    void showWarning(String data);

    void showSuccess(String data);

    void hideKeyboard();
}
