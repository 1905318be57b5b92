/*
 * Network subscriber that maps a registration's return code to a call on the login presenter's
 * view. The branch is picked by the type of the presenter's registerData. Two codes in each branch
 * call onRegisterResult, and the name they report is the fixed string Register. In the second
 * branch, when registerData is NamedRegisterData, that data's own name is reported instead.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Handles the register result codes.
 */

final class RegisterResultSubscriber extends NetworkErrorSubscriber {


    private LoginPresenter presenter;

    RegisterResultSubscriber(LoginPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object object) {
        LoginReturnCode returnCode = (LoginReturnCode) object;
        // Local alias only; every branch reads view and registerData from this same presenter.
        LoginPresenter loginPresenter = this.presenter;
        // ShopMemberRegisterData registrations are answered with API303x codes, and every other
        // registration type with API311x. Progress is hidden in both branches before any code is
        // checked, and unlisted codes do nothing more.
        if (loginPresenter.registerData instanceof ShopMemberRegisterData) {
            loginPresenter.view.hideProgress();
            // API3031 and API3034 differ only in the boolean passed to onRegisterResult: false and
            // true.
            if ("API3031".equals(returnCode.ReturnCode)) {
                loginPresenter.view.onRegisterResult("Register", false);
            } else if ("API3032".equals(returnCode.ReturnCode)) {
                loginPresenter.view.showAlert(returnCode.Message);
            } else if ("API3033".equals(returnCode.ReturnCode)) {
                // API3033 reaches the view only when it is a LoginFlowView; other views ignore the
                // code.
                if (loginPresenter.view instanceof LoginFlowView) {
                    ((LoginFlowView) loginPresenter.view).onRegisterCode(returnCode.ReturnCode);
                }
            } else if ("API3034".equals(returnCode.ReturnCode)) {
                loginPresenter.view.onRegisterResult("Register", true);
            } else if ("API3039".equals(returnCode.ReturnCode)) {
                loginPresenter.view.showErrorMessage(returnCode.Message);
            }
        } else {
            loginPresenter.view.hideProgress();
            // With NamedRegisterData its name replaces Register, and the early return skips the
            // generic call below. A NamedRegisterData named x produces onRegisterResult("x",
            // false).
            if ("API3111".equals(returnCode.ReturnCode)) {
                if (loginPresenter.registerData instanceof NamedRegisterData) {
                    loginPresenter.view.onRegisterResult(((NamedRegisterData) loginPresenter.registerData).name, false);
                    return;
                }
                loginPresenter.view.onRegisterResult("Register", false);
            } else if ("API3112".equals(returnCode.ReturnCode)) {
                loginPresenter.view.showAlert(returnCode.Message);
            } else if ("API3113".equals(returnCode.ReturnCode)) {
                // API3113 shows the register notice and ignores the message text.
                loginPresenter.view.showRegisterNotice();
            } else if ("API3114".equals(returnCode.ReturnCode)) {
                if (loginPresenter.registerData instanceof NamedRegisterData) {
                    loginPresenter.view.onRegisterResult(((NamedRegisterData) loginPresenter.registerData).name, true);
                    return;
                }
                loginPresenter.view.onRegisterResult("Register", true);
            } else if ("API3119".equals(returnCode.ReturnCode)) {
                loginPresenter.view.showErrorMessage(returnCode.Message);
            }
        }
    }
}
