/*
 * Calls the manager's listener onLogout when the current Facebook token becomes null; a change to
 * another non-null token is ignored.
 */
package app.ui;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * Tells the MemberManager's listener when the Facebook token goes away (logout).
 */
final class FacebookTokenTracker extends AccessTokenTracker {
    private MemberManager manager;

    FacebookTokenTracker(MemberManager manager) {
        this.manager = manager;
    }

    @Override
    protected final void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        // With no listener set, the logout is not reported.
        if (currentAccessToken == null && manager.listener != null) {
            manager.listener.onLogout();
        }
    }
}
