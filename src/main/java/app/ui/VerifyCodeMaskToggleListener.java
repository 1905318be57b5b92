/*
 * Handles the show/hide button of the verification code field: it reports a tracking event, then
 * flips the field between masked and plain text.
 */
package app.ui;

import android.view.View;

final class VerifyCodeMaskToggleListener implements View.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    VerifyCodeMaskToggleListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        //toggle password显示
        DialogManager dialogManager = DialogManager.getInstance();
        // These are the category, action and label, passed to trackEvent in that order.
        String string = fragment.getString(R.string.ga_category_login);
        String string2 = fragment.getString(R.string.ga_action_login_click);
        String string3 = fragment.getString(R.string.ga_label_password_toggle);
        // Tracking is skipped when no tracker is set, but the toggle still happens.
        if (dialogManager.tracker != null) {
            dialogManager.tracker.trackEvent(string, string2, string3);
        }
        //获取输入类型
        boolean isMask = fragment.inputView.inputType == 129 || fragment.inputView.inputType == 19;
        // Types 129 and 19 count as masked, where 129 is text class plus password variation (1 |
        // 128); a masked field is unmasked and any other type is masked.
        if (!isMask) {
            fragment.inputView.setTextMask();
        } else {
            fragment.inputView.setTextNoMask();
        }
    }
}
