/*
 * The password step's submit handler. It shows the registration-success confirmation if a dialog
 * is available, hides the soft keyboard, then passes the account, the typed password and the
 * register flag to the fragment's presenter.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PasswordSubmitClickListener implements View.OnClickListener {

    PasswordSubmitClickListener(PasswordStepFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick (final View v) {
        DialogManager dialogManager = DialogManager.getInstance();
        String title = fragment.getString(R.string.vip_register_success_title);
        String msg = fragment.getString(R.string.vip_register_success_message);
        String btnText = fragment.getString(R.string.dialog_btn_msg_ok);
        // With no dialog on the DialogManager, the confirmation is skipped and the submit still
        // goes ahead.
        if(dialogManager.dialog != null)
            dialogManager.dialog.showConfirm(title, msg, btnText);
        Context context = fragment.context;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input view's window token selects the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(fragment.inputView.getWindowToken(),0);
        String input = fragment.inputView.inputField.getText().toString();
        PasswordStepFragment.getPresenter(fragment).onAction(fragment.account, input, fragment.isRegister);
    }

    private PasswordStepFragment fragment;
}
