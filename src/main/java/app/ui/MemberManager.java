/*
 * Static helpers read the current Facebook token and profile and start a fresh login. An instance
 * owns the callback manager and the token tracker built in its constructor. It routes activity
 * results into the callback manager and stops the tracker on release.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.torlanix.login.models.ThirdPartyLoginEvent;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps Facebook login. Results reach LoginCallback only if the host forwards onActivityResult to
 * callbackManager. As the login page's outside login it registers the page on the event bus (with
 * the sticky third-party login event) while it is shown, and its account's token is the Facebook
 * one.
 */
public final class MemberManager implements VipMemberManager.ThirdPartyLogin, LoginSession.Account {

    /**
     * Read permissions requested by every logIn call.
     */
    private static List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "user_friends", "email");
    public CallbackManager callbackManager;
    public LoginListener listener;
    public FacebookTokenTracker tokenTracker;
    public ProfileTracker profileTracker;

    /**
     * Registers the login callback on the shared LoginManager and starts a token tracker bound to
     * this instance; release stops that tracker.
     */
    public MemberManager() {
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new LoginCallback(this));
        this.tokenTracker = new FacebookTokenTracker(this);
    }

    /**
     * Logs out first, so each call begins a new login with the read permissions instead of keeping
     * the current session's token.
     */
    public static void logIn(Activity activity) {
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(activity, READ_PERMISSIONS);
    }

    /**
     * Returns false only when there is no current access token.
     */
    public static boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            return false;
        }
        return !"".equals(accessToken);
    }

    /**
     * Gives an empty string instead of null when nobody is logged in, so callers can use the
     * result directly.
     */
    public static String getAccessToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            return accessToken.getToken();
        }
        return "";
    }

    public static Profile getProfile() {
        return Profile.getCurrentProfile();
    }

    /**
     * The request code the Facebook login uses, so a host can pick out the login's activity result
     * and pass it to onActivityResult.
     */
    public static int getLoginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    /**
     * Both the login info and the account token are the raw access token string, empty when logged
     * out.
     */
    @Override
    public String getLoginInfo() {
        return getAccessToken();
    }

    @Override
    public String getToken() {
        return getAccessToken();
    }

    @Override
    public void register(Object host) {
        EventBus.getDefault().register(host, true, 0);
    }

    @Override
    public void unregister(Object host) {
        EventBus.getDefault().unregister(host);
    }

    @Override
    public void release() {
        // Stops the token tracker started in the constructor.
        this.tokenTracker.stopTracking();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /** A third-party login, posted sticky, is handled once. */
    @Override
    public void onLoginEvent(Object event) {
        // Other event types are left alone; removing the sticky copy keeps it from reaching hosts
        // that register later.
        if (event instanceof ThirdPartyLoginEvent) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Login outcome callbacks, held in the public listener field.
     */
    public interface LoginListener {
        void onLoginSuccess();
        void onLoginCancel();
        void onLoginError();
        void onLogout();
    }
}
