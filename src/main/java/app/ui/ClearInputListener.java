package app.ui;

import android.view.View;

/**
 * A clear button: empties the login phone field or the typed verification code.
 */
final class ClearInputListener implements View.OnClickListener {
    private MaskedInputField field;

    ClearInputListener(LoginFragment fragment) {
        this.field = fragment.phoneInput;
    }

    ClearInputListener(CellPhoneVerifyFragment fragment) {
        this.field = fragment.inputView;
    }

    @Override
    public final void onClick(View v) {
        field.editText.setText("");
    }
}
