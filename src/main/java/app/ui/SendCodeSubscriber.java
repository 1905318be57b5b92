/*
 * Network subscriber that hides progress, then maps a login return code to a view action. API3021
 * completes login on a LoginFlowView, API3022 and API3023 both show a retry dialog and pass the
 * presenter along, and API3029 shows the error message. Other codes only hide progress.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Handles the login result codes.
 */

final class SendCodeSubscriber extends NetworkErrorSubscriber {


    private LoginPresenter presenter;

    SendCodeSubscriber(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        LoginReturnCode returnCode = (LoginReturnCode) object;
        LoginPresenter loginPresenter = this.presenter;
        loginPresenter.view.hideProgress();
        if ("API3021".equals(returnCode.ReturnCode)) {
            // Views that aren't a LoginFlowView get no completion call.
            if (loginPresenter.view instanceof LoginFlowView) {
                ((LoginFlowView) loginPresenter.view).onLoginCompleted();
            }
        } else if ("API3022".equals(returnCode.ReturnCode)) {
            loginPresenter.view.showRetryDialog(returnCode.Message, loginPresenter);
        } else if ("API3023".equals(returnCode.ReturnCode)) {
            loginPresenter.view.showRetryDialog(returnCode.Message, loginPresenter);
        } else if ("API3029".equals(returnCode.ReturnCode)) {
            loginPresenter.view.showErrorMessage(returnCode.Message);
        }
    }
}
