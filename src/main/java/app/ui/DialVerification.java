package app.ui;

import android.content.Context;
import android.view.View;

/**
 * The phone verification by dialling: the number the member dials, the input the keyboard belongs
 * to, and whether the verification is under way.
 */
final class DialVerification {
    Context context;
    String phoneNumber;
    View inputView;
    boolean verifying;

    static DialogManager.Dialog getConfirmDialog() {
        return DialogManager.getInstance().dialog;
    }

    static void setVerifying(DialVerification verification, boolean verifying) {
        verification.verifying = verifying;
    }

    final String getString(int resId) {
        return context.getString(resId);
    }
}
