/*
 * Hands the fragment's current activity to MemberManager.logIn on each tap; the fragment is held
 * only to reach that activity.
 */
package app.ui;

import android.view.View;

/**
 * Starts the Facebook login.
 */
final class FacebookLoginClickListener implements View.OnClickListener {
    private LoginFragment2 fragment;

    FacebookLoginClickListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MemberManager.logIn(fragment.getActivity());
    }
}
