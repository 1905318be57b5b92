package app.ui;

/**
 * The phone verification screen as its presenter drives it.
 */
public interface VerifyView extends LoginView, RegistrationCallback {
    void showConfirmDialog(String message);

    void showResendDialog();

    void clearInput();

    void onInputChanged(String text);

    void submitVerifyCode(String code);

    void openResetPassword(boolean isCheckPreviousVisit, boolean isBackToApp);

    void startCountdown();

    void stopCountdown();
}
