package app.ui;

/**
 * The phone login screen as its adapters and presenters drive it.
 */
public interface LoginNavigator extends BaseView, RegistrationCallback {
    void onLoginSuccess();

    void onLoginFailed();

    void showMessage(String message);

    void showAlert(String message);

    void goToNext();

    void openPage(String url, boolean pushApp);

    void showConfirmDialog(String message, ItemAdapter adapter);

    void showDialog(String message);

    void openWebPage(String url);

    void openRegisterPage();
}
