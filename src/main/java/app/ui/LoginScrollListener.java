/*
 * Each scroll report hides the soft keyboard with no flags. The input service comes from the phone
 * input's context and the window token from its number field.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard once the login page is scrolled.
 */
final class LoginScrollListener implements ObservableScrollView.ScrollListener {
    private LoginFragment2 fragment;

    LoginScrollListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolledTo() {
        ((InputMethodManager) fragment.phoneInputView.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(fragment.phoneInputView.numberEditText.getWindowToken(), 0);
    }
}
