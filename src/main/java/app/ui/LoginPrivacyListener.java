/*
 * Builds the policy address from the base URL at each tap, so a changed base URL applies on the
 * next tap.
 */
package app.ui;

import android.view.View;

/**
 * Opens the shop's privacy policy page.
 */
final class LoginPrivacyListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    LoginPrivacyListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openWebPage(ApiUrlProvider.getBaseUrl() + "/Privacy");
    }
}
