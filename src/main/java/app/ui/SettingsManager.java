package app.ui;

import android.content.SharedPreferences;

/**
 * The app's shared settings (the file SettingsHelper writes), for code without a Context at hand.
 */
public final class SettingsManager {
    private static SettingsManager instance;
    public SharedPreferences prefs;

    private SettingsManager() {
        prefs = SharedPrefManager.getInstance(TorlaNixApplication.getInstance()).preferences;
    }

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * The kind of login LoginTypeManager stored last; None when none was stored.
     */
    public LoginTypeHolder.LoginType getLoginType() {
        int code = prefs.getInt("com.torlanix.login.loginType", LoginTypeHolder.LoginType.None.code);
        for (LoginTypeHolder.LoginType type : LoginTypeHolder.LoginType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return LoginTypeHolder.LoginType.None;
    }
}
