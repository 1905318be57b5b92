/*
 * Receives the result of the third-party login call. Only the API0001 return code counts as
 * success and finishes the login as ThirdParty; any other code marks the login failed and shows
 * the server's message.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Ends the login with the third-party token.
 */
final class ThirdPartyLoginCallback implements ThirdPartyLoginPresenter.LoginCallback {
    private LoginFragment2 fragment;

    ThirdPartyLoginCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(LoginReturnCode returnCode) {
        if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
            fragment.finishLogin(LoginType.ThirdParty);
        } else {
            fragment.onLoginFailed();
            fragment.showAlert(returnCode.Message);
        }
    }
}
