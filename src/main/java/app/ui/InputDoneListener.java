package app.ui;

/**
 * When the code input is done with nothing typed since it was cleared, empties the field again.
 */
final class InputDoneListener implements MaskedInputField.OnInputListener {
    private CellPhoneVerifyFragment fragment;

    InputDoneListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInputDone() {
        fragment.inputView.editText.setText("");
    }
}
