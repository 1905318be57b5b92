package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes every change of the typed verification code to the page.
 */
final class InputTextWatcher implements TextWatcher {
    private CellPhoneVerifyFragment fragment;

    InputTextWatcher(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.onInputChanged(s.toString());
    }
}
