/*
 * Once a third-party login check finishes, shows the login result's message in a dialog with one
 * confirm button.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

public final class VerifyCallback implements ThirdPartyLoginPresenter.LoginCallback {
    private LoginFragment2 fragment;

    VerifyCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(LoginReturnCode returnCode) {
        // Nothing is shown once the fragment has no activity.
        if (this.fragment.getActivity() != null) {
            DialogHelper.showDialog(this.fragment.context, "", returnCode.Message, "確認", new LoginDialogCallback(this), "", null, null);
        }
    }
}
