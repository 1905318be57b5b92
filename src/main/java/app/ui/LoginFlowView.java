package app.ui;

/**
 * A login view that follows the whole flow: told when login completes and of register codes.
 */
public interface LoginFlowView {
    void onLoginCompleted();

    void onRegisterCode(String returnCode);
}
