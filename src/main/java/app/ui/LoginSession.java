package app.ui;

/**
 * The login in progress: the account whose token a login sends along, and the manager that the
 * phone verification reports to. Both stay null until a login flow sets them.
 */
public final class LoginSession {

    /** Gives the token of a signed-in account. */
    public interface Account {
        String getToken();
    }

    /** Follows a phone verification. */
    public interface Manager {
        void addListener(VerifyView listener);

        void removeListener(VerifyView listener);

        void setCellPhone(String cellPhone);
    }

    private static LoginSession instance;
    public Account account;
    public Manager manager;

    public static synchronized LoginSession getInstance() {
        if (instance == null) {
            instance = new LoginSession();
        }
        return instance;
    }
}
