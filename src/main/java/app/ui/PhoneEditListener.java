package app.ui;

/**
 * Keeps the phone number as it is being typed.
 */
final class PhoneEditListener implements MaskedInputField.OnEditListener {
    private LoginFragment2 fragment;

    PhoneEditListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEdit(String text) {
        fragment.pendingText = text;
    }
}
