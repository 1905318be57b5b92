/*
 * Sets up the fragment's member login button from the shop's third-party auth info. The button is
 * hidden when the info or its login URL is missing. Otherwise it is titled from the info and opens
 * ThirdPartyLoginFragment with that URL under WebViewActivity.EXTRA_URL. The button is read from
 * the fragment when the callback runs, so it must exist by then.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

/**
 * Offers the third-party member login once the shop's auth info is there: its button shows the
 * login's title and opens the third party's login page.
 */
final class LoginAuthCallback implements VipAuthLoader.ThirdPartyAuthCallback {
    private LoginFragment2 fragment;

    LoginAuthCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAuthInfoLoaded(ThirdPartyAuthInfoRoot authInfo) {
        // With no button yet, the info is dropped and this call changes nothing.
        if (fragment.memberLoginView == null) {
            return;
        }
        // A null root and a null Data both end in the hidden branch.
        final ThirdPartyAuthInfoRoot.ThirdPartyAuthInfo info = authInfo != null ? authInfo.Data : null;
        if (info == null || info.LoginUrl == null) {
            fragment.memberLoginView.setVisibility(View.GONE);
            return;
        }
        fragment.memberLoginView.setText(info.Title);
        fragment.memberLoginView.setVisibility(View.VISIBLE);
        fragment.memberLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(WebViewActivity.EXTRA_URL, info.LoginUrl);
                IntentBuilder.create(ThirdPartyLoginFragment.class).extras(bundle).start(fragment.getActivity());
            }
        });
    }
}
