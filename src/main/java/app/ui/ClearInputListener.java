package app.ui;

import android.view.View;

/**
 * The verification input's clear button: empties the typed code.
 */
final class ClearInputListener implements View.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    ClearInputListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.inputView.editText.setText("");
    }
}
