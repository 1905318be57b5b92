package app.ui;

/**
 * Keeps which kind of login the member used last. Inside an implementing class, LoginType names
 * the nested enum below, not app.ui.LoginType.
 */
public interface LoginTypeHolder {
    void setTorlanixLogin();

    void setFacebookLogin();

    void setThirdPartyLogin();

    void setNoneLogin();

    String getLoginTypeName();

    boolean isFacebookLogin();

    boolean isThirdPartyLogin();

    boolean isTorlanixLogin();

    /** The kinds of login, each stored as its code. */
    enum LoginType {
        None(0), Torlanix(1), Facebook(2), ThirdParty(3);

        public final int code;

        LoginType(int code) {
            this.code = code;
        }
    }
}
