package app.ui;

import android.view.View;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

/**
 * Offers the third-party member login once the shop's auth info is there.
 */
final class LoginAuthCallback implements VipAuthLoader.ThirdPartyAuthCallback {
    private LoginFragment2 fragment;

    LoginAuthCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAuthInfoLoaded(ThirdPartyAuthInfoRoot authInfo) {
        if (fragment.memberLoginView != null) {
            fragment.memberLoginView.setVisibility(authInfo != null ? View.VISIBLE : View.GONE);
        }
    }
}
