/*
 * Runs the password login screen. It finds the phone and password fields, wires their clear,
 * mask-toggle, submit and forgotten-password buttons, and creates a LoginPresenter with this
 * fragment as its LoginView. Server replies come back through handleLoginResult, which clears the
 * loading overlay and reports each known return code either as a dialog or as a shake on the
 * matching field. The activity is set in onAttach and the views in onActivityCreated, so the
 * message and loading methods work only after both have run.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * The password login of a member's phone number. Its login goes through LoginPresenter; the
 * forgotten-password link has a reset code sent and opens the code step.
 */
public class LoginFragment extends RxBaseFragment implements LoginView {
    Activity activity;
    MaskedInputField passwordInput, phoneInput;
    View loadingView;
    LoginPresenter presenter;

    /**
     * A static helper so listeners can report a reply. The loading overlay is hidden first in
     * every case, then the return code is matched in order; a null reply or any unmatched code
     * only leaves the overlay hidden.
     */
    static void handleLoginResult(LoginFragment fragment, LoginReturnCode loginReturnCode) {
        fragment.loadingView.setVisibility(View.GONE);
        if (loginReturnCode != null) {
            if ("API3171".equals(loginReturnCode.ReturnCode)) {
                String message = loginReturnCode.Message;
                // For this code, the server message is shown in a dialog whose OK button goes to
                // LoginErrorDialogListener, and no further codes are checked.
                new AlertDialog.Builder(fragment.activity).setMessage(message).setPositiveButton(R.string.dialog_ok, new LoginErrorDialogListener(fragment)).show();
                return;
            }
            if ("API3172".equals(loginReturnCode.ReturnCode)) {
                // The phone field shakes, and the listener receives the reply to act on once the
                // shake ends; the next code treats the password field the same way.
                fragment.phoneInput.showError(new ShakeEndMessageListener(fragment, loginReturnCode));
                return;
            }
            if ("API3173".equals(loginReturnCode.ReturnCode)) {
                fragment.passwordInput.showError(new ShakeEndMessageListener(fragment, loginReturnCode));
                return;
            }
            if ("API3179".equals(loginReturnCode.ReturnCode)) {
                fragment.showMessage(loginReturnCode.Message);
            }
        }
    }

    // Both fields must be filled in; otherwise the matching message is shown.
    static boolean hasPhoneAndPassword(LoginFragment fragment) {
        // The phone is checked before the password, so when both are empty only the phone message
        // appears; the overlay is hidden before each false return.
        String phone = fragment.phoneInput.editText.getText().toString();
        String password = fragment.passwordInput.editText.getText().toString();
        if (PriceFormatter.isEmpty(phone)) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.showMessage(fragment.getString(R.string.login_phone_empty));
            return false;
        }
        if (PriceFormatter.isEmpty(password)) {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.showMessage(fragment.getString(R.string.login_password_empty));
            return false;
        }
        return true;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // A session still kept means the server no longer took it.
        if (SessionManager.getInstance(hostActivity).isLogin()) {
            MessageHelper.showMessage(hostActivity.getString(R.string.app_invalid_session), hostActivity);
        }
        return paramLayoutInflater.inflate(R.layout.fragment_login2, paramViewGroup, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater paramMenuInflater) {
        super.onCreateOptionsMenu(menu, paramMenuInflater);
        this.menuHelper.configure(false, false);
    }

    public void onActivityCreated(@Nullable Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        View localView = getView();
        TextView header = (TextView)localView.findViewById(R.id.header_login_from_user_data);
        passwordInput = (MaskedInputField)localView.findViewById(R.id.login_edittext_password);
        passwordInput.setTextMask();
        PasswordMaskToggleListener passwordMaskToggleListener = new PasswordMaskToggleListener(this);
        // The password field's clear button is used as the mask toggle, while the phone field's
        // clear button clears its text.
        passwordInput.clearButton.setVisibility(View.VISIBLE);
        passwordInput.clearButton.setOnClickListener(passwordMaskToggleListener);
        phoneInput = (MaskedInputField)localView.findViewById(R.id.login_edittext_id);
        phoneInput.setNumberNoMask();
        ClearInputListener clearFieldListener = new ClearInputListener(this);
        phoneInput.clearButton.setVisibility(View.VISIBLE);
        phoneInput.clearButton.setOnClickListener(clearFieldListener);
        Button submit = (Button)localView.findViewById(R.id.login_button_submit);
        SubmitClickListener submitClickListener = new SubmitClickListener(this);
        submit.setOnClickListener(submitClickListener);
        // The header shows the phone number saved under this preference key, or nothing when none
        // is saved.
        header.setText(SettingsManager.getInstance().prefs.getString("torlaNixCellPhone", ""));
        loadingView = localView.findViewById(R.id.login_loading_layout);
        // The presenter is created only after the views exist, and navigateTo later reads the
        // phone number it holds.
        presenter = new LoginPresenter(hostActivity, this);
        ForgetPasswordClickListener forgetPasswordClickListener = new ForgetPasswordClickListener(this);
        localView.findViewById(R.id.login_forget_password_dialog).setOnClickListener(forgetPasswordClickListener);
        // Focus moves to the phone field so typing starts there.
        passwordInput.editText.clearFocus();
        phoneInput.editText.requestFocus();
    }

    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * These LoginView methods just forward to this fragment's own loading and message methods.
     */
    @Override
    public final void showProgress() {
        showLoading();
    }

    @Override
    public final void hideProgress() {
        hideLoading();
    }

    @Override
    public final void showError(String message) {
        showMessage(message);
    }

    /** The reset code was sent: the code step opens for the phone number. */
    @Override
    public final void navigateTo(LoginType type) {
        hideLoading();
        // type is not used, so every call opens the same verification step, with no second
        // argument.
        StepFragment.startFragment(this, CellPhoneVerifyFragment.newInstance(presenter.cellPhone, null));
    }

    @Override
    public final void showMessage(String paramString) {
        // Each message dialog uses the activity from onAttach and puts MessageDialogListener on
        // its OK button.
        new AlertDialog.Builder(activity).setMessage(paramString).setPositiveButton(R.string.dialog_ok, new MessageDialogListener(this)).show();
    }

}
