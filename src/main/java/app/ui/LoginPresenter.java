package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class LoginPresenter implements ResultCallback {
    private final int maxRetries = 5;
    private Context context;
    LoginView view;
    /** What the member registers with: a ShopMemberRegisterData or a NamedRegisterData. */
    Object registerData;
    /** The phone number the code was sent to: the verification page's, or the reset's. */
    String cellPhone;
    LoginFinisher registrationHelper;
    private final String trackingName = "ResetPassword";
    boolean isVerifying;
    /**
     * 是否寄送驗證碼
     */
    boolean isEmailSent;

    public LoginPresenter(FragmentActivity activity, LoginView fragment) {
        this.context = activity;
        this.view = fragment;
        this.registrationHelper = new LoginFinisher(activity, fragment);
    }

    /**
     * 登入發送訊息至伺服器，回傳為特定代碼時執行不同動作
     *
     * @param account  帳號
     * @param password 密碼
     */
    @Override
    public final void onMessage(String account, String password) {
        LoginView loginView = this.view;
        loginView.showProgress();
        // Login clears the email-sent flag and a reset-password request sets it. The login result
        // handler passes this flag on to the view.
        isEmailSent = false;
        // A null or whitespace-only password stops here with an error, and no request is sent.
        if (password == null || "".equals(password.trim())) {
            this.view.hideProgress();
            this.view.showEmptyPasswordError();
        } else {
            // The shop id is 854. Without the member sdk's token the app version is sent.
            VipMemberManager memberManager = VipMemberManager.getInstance();
            TorlaNixApiClient.loginTorlaNixMember(account, password, 854, "AndroidApp", "Mobile",
                    memberManager.sdk != null ? memberManager.sdk.getMemberToken()
                            : ThirdPartyLoginPresenter.decodeConstant(0, (short) 0, (byte) -1).intern())
                    .subscribe(new PasswordLoginSubscriber((LoginFragment) loginView));
        }
    }

    /**
     * 申請重設密碼
     */
    @Override
    public final void onSuccess(String el) {
        this.view.showProgress();
        isEmailSent = true;
        this.cellPhone = el;
        TorlaNixApiClient.createTorlaNixMemberResetPassword(el, 854)
                .subscribe(new ResetPasswordSubscriber(this));
    }

    @Override
    public final void onError(int attempt, String msg) {
        this.view.hideProgress();
        // At 5 or more attempts the view shows the too-many-attempts state instead of the message.
        if (attempt >= maxRetries) {
            this.view.showTooManyAttempts();
        } else {
            this.view.showError(msg);
        }
    }

    /**
     * Checks the code sent to cellPhone through the registration's own confirm, on its code step;
     * past maxRetries tries only the limit is shown.
     */
    final void verifyCode(CellPhoneVerifyFragment step, int inputTimes, String code) {
        if (inputTimes > maxRetries) {
            this.view.showTooManyAttempts();
            return;
        }
        this.view.showProgress();
        step.send(registerStep(false), code);
    }

    /**
     * The step of what the member registers with (registerData): the shop's own member's, or the
     * Facebook or third-party account's; its code sent again (resend) or the code confirmed.
     */
    final LoginApi registerStep(boolean resend) {
        if (!(registerData instanceof NamedRegisterData)) {
            return resend ? new TorlaNixCodeResend() : new TorlaNixMemberCodeConfirm();
        }
        if ("Facebook".equals(((NamedRegisterData) registerData).name)) {
            return resend ? new FacebookCodeResend() : new FacebookCodeConfirm();
        }
        return resend ? new ThirdPartyCodeResend() : new ThirdPartyCodeConfirm();
    }

    final void showMessage(String message) {
        this.view.showMessage(message);
    }

    /**
     * Ends a member login: API0001 runs the after-login steps; any other code goes to the login
     * page's handler of it, or shows the server message.
     */
    static void handleLoginReturnCode(LoginPresenter presenter, LoginReturnCode code) {
        presenter.hideLoading();
        if (code == null) {
            return;
        }
        if (ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
            presenter.registrationHelper.handleRegistration(LoginType.TorlaNixLogin);
        } else if (presenter.view instanceof LoginFragment) {
            LoginFragment.handleLoginResult((LoginFragment) presenter.view, code);
        } else {
            presenter.view.showError(code.Message);
        }
    }

    final void hideLoading() {
        this.view.hideProgress();
    }
}
