package app.ui;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

/**
 * Follows the register status of the stored third-party token.
 */
final class ThirdPartyStatusCallback implements LoginPresenter2.ThirdPartyLoginCallback {
    private LoginFragment2 fragment;

    ThirdPartyStatusCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    /** A registered third-party member logs in with the token. */
    @Override
    public final void onSuccess(LoginThirdPartyReturnCode returnCode) {
        fragment.loginWithThirdPartyToken(VipMemberManager.getInstance().thirdPartyToken);
    }

    @Override
    public final void onFail(LoginThirdPartyReturnCode returnCode) {
        fragment.showAlert(returnCode.Message);
    }

    @Override
    public final void onCancel() {
    }

    /** An unregistered one binds a phone number first. */
    @Override
    public final void onBindRequired(LoginThirdPartyReturnCode returnCode) {
        fragment.goToNext();
    }

    @Override
    public final void onError(LoginThirdPartyReturnCode returnCode) {
        fragment.onLoginFailed();
    }

    /** Without a token there is nothing to check; the page stays as it is. */
    @Override
    public final void onStatusChecked() {
    }
}
