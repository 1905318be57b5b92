package app.ui;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

/**
 * Follows the register status of the stored third-party token.
 */
final class ThirdPartyStatusCallback implements ThirdPartyLoginPresenter.ThirdPartyLoginCallback {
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

    /** One bound to no member is bound to the phone number typed, once its code is confirmed. */
    @Override
    public final void onBindRequired(LoginThirdPartyReturnCode returnCode) {
        fragment.registerWith(new PhoneLoginPresenter(fragment.hostActivity, fragment,
                VipMemberManager.getInstance().thirdPartyToken), returnCode.Message);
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
