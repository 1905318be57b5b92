package app.ui;

import android.content.Context;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * The phone login's requests: checks the typed phone number, asks the screen to confirm it, then
 * has a verification code sent and moves on. registerData tells which kind of login it serves
 * (ItemAdapterData for the shop's own members, else the third-party login info).
 */
final class ItemAdapter {
    CompositeSubscription subscriptions = new CompositeSubscription();
    Object registerData;
    private Context context;
    private LoginNavigator view;

    ItemAdapter(Context context, LoginNavigator view, Object registerData) {
        this.context = context;
        this.view = view;
        this.registerData = registerData;
    }

    /** Checks the number with the server; a known answer asks the screen to confirm it. */
    final void verifyPhoneNumber(final String number) {
        subscriptions.add(TorlaNixApiClient.fetchTorlaNixMemberRegisterStatus(number, 854)
                .subscribe(new NetworkErrorSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode code) {
                        if (code == null) {
                            return;
                        }
                        view.showConfirmDialog(context.getString(R.string.g7_send_verify_code, number), ItemAdapter.this);
                    }
                }));
    }

    /** Has the verification code sent to the number, then opens the verification page. */
    final void sendVerifyCode(String number) {
        subscriptions.add(TorlaNixApiClient.createTorlaNixMemberRegister(number, 854)
                .subscribe(new NetworkErrorSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode code) {
                        if (code != null && ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
                            view.goToNext();
                        } else if (code != null) {
                            view.showAlert(code.Message);
                        }
                    }
                }));
    }

    /** The third-party login info changed (null when there is none). */
    final void updateLoginInfo(Object loginInfo) {
        this.registerData = loginInfo;
    }
}
