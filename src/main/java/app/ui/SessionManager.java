package app.ui;

import android.content.Context;

/**
 * The member's login session: the AUTH cookie kept in the shared preferences is its token.
 */
public final class SessionManager {
    private static SessionManager instance;

    public final SharedPrefManager prefManager;

    private SessionManager(Context context) {
        this.prefManager = SharedPrefManager.getInstance(context);
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    /**
     * The session token, or null when no member is logged in.
     */
    public String getToken() {
        return this.prefManager.preferences.getString("com.torlanix.cookie.auth", null);
    }

    public boolean isLogin() {
        return getToken() != null;
    }
}
