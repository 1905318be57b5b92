package app.ui;

/**
 * The phone login screen as its adapters and presenters drive it.
 */
public interface LoginNavigator extends BaseView, RegistrationCallback {
    void onLoginSuccess();

    void onLoginFailed();

    void showMessage(String message);

    void showAlert(String message);

    /** Opens the verification of the phone number typed; registerName names an outside account. */
    void goToNext(String registerName);

    /** A member's number: the password login opens. */
    void openPasswordLogin(String number);

    /** Ends the login: the member's data is loaded, then the page that asked for it opens. */
    void finishLogin(LoginType type);

    /** An outside account that is no member yet registers with the phone number typed. */
    void registerWith(PhoneLoginPresenter adapter, String message);

    void openPage(String url, boolean pushApp);

    void showConfirmDialog(String message, PhoneLoginPresenter adapter);

    void showDialog(String message);

    void openWebPage(String url);

    void openRegisterPage();
}
