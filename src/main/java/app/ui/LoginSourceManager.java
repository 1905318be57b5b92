package app.ui;

/**
 * Where the current login came from, as a login source hook records it. The hook is null until
 * something installs it.
 */
public final class LoginSourceManager {

    /** Records and answers where a login started. */
    public interface Source {
        void markPhoneLogin();

        boolean hasDirectTarget();

        boolean hasDefaultTarget();
    }

    private static LoginSourceManager instance;
    public Source source;

    public static synchronized LoginSourceManager getInstance() {
        if (instance == null) {
            instance = new LoginSourceManager();
        }
        return instance;
    }
}
