package app.ui;

import android.text.Editable;

/**
 * Passes every change of the typed verification code to the page.
 */
final class InputTextWatcher implements AfterTextWatcher {
    private CellPhoneVerifyFragment fragment;

    InputTextWatcher(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.onInputChanged(s.toString());
    }
}
