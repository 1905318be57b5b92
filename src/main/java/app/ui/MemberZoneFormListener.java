package app.ui;

/**
 * Lets the submit button take taps only while the form is valid.
 */
final class MemberZoneFormListener {
    private MemberZoneSettingFragment fragment;

    MemberZoneFormListener(MemberZoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    final void onFormChanged(boolean valid) {
        fragment.submitButton.setClickable(valid);
    }
}
