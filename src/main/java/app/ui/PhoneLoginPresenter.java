package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * The phone login's requests: checks the typed phone number, asks the screen to confirm it, then
 * has a verification code sent and moves on. registerData tells which kind of login it serves:
 * ShopMemberRegisterData for the shop's own members, the LoginService of a Facebook login, or the token
 * of a third-party login, whose account the phone number is bound to. It is the view that the
 * code request's answer is read for.
 */
final class PhoneLoginPresenter implements LoginView, LoginFlowView {
    CompositeSubscription subscriptions = new CompositeSubscription();
    Object registerData;
    private Context context;
    private LoginNavigator view;

    PhoneLoginPresenter(Context context, LoginNavigator view, Object registerData) {
        this.context = context;
        this.view = view;
        this.registerData = registerData;
    }

    /**
     * Checks the number with the server: a member logs in with the password, a new number is
     * registered once the screen has confirmed it.
     */
    final void verifyPhoneNumber(final String number) {
        subscriptions.add(TorlaNixApiClient.fetchTorlaNixMemberRegisterStatus(number, 854)
                .subscribe(new NetworkErrorSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode code) {
                        if (code == null) {
                            return;
                        }
                        if ("API3011".equals(code.ReturnCode)) {
                            view.openPasswordLogin(number);
                        } else if ("API3012".equals(code.ReturnCode)) {
                            view.showConfirmDialog(context.getString(R.string.g7_send_verify_code, number), PhoneLoginPresenter.this);
                        } else {
                            view.showAlert(code.Message);
                        }
                    }
                }));
    }

    /**
     * Has the verification code sent to the number; SendCodeSubscriber reads the answer, and
     * once it is sent the verification page opens.
     */
    final void sendVerifyCode(String number) {
        Observable<? extends ReturnCode> request = registerData instanceof LoginService
                ? ((LoginService) registerData).loginWithToken(number, 854)
                : registerData instanceof String
                ? TorlaNixApiClient.createThirdpartyMemberRegisterRequest((String) registerData, number, 854)
                : TorlaNixApiClient.createTorlaNixMemberRegister(number, 854);
        subscriptions.add(request.subscribe(new SendCodeSubscriber(new LoginPresenter((FragmentActivity) context, this))));
    }

    @Override
    public void onLoginCompleted() {
        view.goToNext(registerData instanceof LoginService ? "Facebook" : registerData instanceof String ? "ThirdParty" : null);
    }

    @Override
    public void onRegisterCode(String returnCode) {
    }

    /** The code could not be sent this time: the number is offered to send to again. */
    @Override
    public void showRetryDialog(String message, LoginPresenter presenter) {
        view.showConfirmDialog(message, this);
    }

    @Override
    public void showErrorMessage(String message) {
        view.showAlert(message);
    }

    /** The Facebook login's token changed (null when there is none). */
    final void updateLoginInfo(String loginInfo) {
        this.registerData = new ActivityNavigator(loginInfo);
    }

    /**
     * Logs the Facebook account in with the shop; an account that is no member yet registers with
     * the phone number typed.
     */
    final void loginFacebook() {
        subscriptions.add(TorlaNixApiClient.loginFacebookMember(((ActivityNavigator) registerData).token, 854,
                "AndroidApp", "Mobile", ThirdPartyLoginPresenter.decodeConstant(0, (short) 0, (byte) -1).intern())
                .subscribe(new NetworkErrorSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode code) {
                        if (code != null && ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
                            view.finishLogin(LoginType.FacebookLogin);
                        } else if (code != null) {
                            view.registerWith(PhoneLoginPresenter.this, code.Message);
                        }
                    }
                }));
    }
}
