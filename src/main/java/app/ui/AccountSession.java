package app.ui;

/**
 * Switches of the developer settings: whether pages show their use-case dialog
 * (showUseCaseDialog) and whether they ask for a login first (loginRequired). Both start off.
 */
public final class AccountSession {
    private static AccountSession instance;
    public boolean showUseCaseDialog;
    public boolean loginRequired;

    public static synchronized AccountSession getInstance() {
        if (instance == null) {
            instance = new AccountSession();
        }
        return instance;
    }
}
