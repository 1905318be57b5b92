package app.ui;

/**
 * When the code input is done, submits the code typed so far.
 */
final class InputValueListener implements MaskedInputField.OnInputListener {
    private CellPhoneVerifyFragment fragment;
    private String text;

    InputValueListener(CellPhoneVerifyFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onInputDone() {
        fragment.submitVerifyCode(text);
    }
}
