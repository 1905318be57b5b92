package app.ui;

import android.view.View;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Asks the server to reset the password of the phone number typed in and shows its answer.
 */
final class ForgetPasswordClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    ForgetPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String phone = fragment.phoneInput.editText.getText().toString();
        if (PriceFormatter.isEmpty(phone)) {
            fragment.showMessage(fragment.getString(2131231484));
            return;
        }
        fragment.showLoading();
        fragment.addSubscription(TorlaNixApiClient.createTorlaNixMemberResetPassword(phone, 854)
                .subscribe(new NetworkErrorSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode code) {
                        fragment.hideLoading();
                        if (code != null) {
                            fragment.showMessage(code.Message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.hideLoading();
                        super.onError(e);
                    }
                }));
    }
}
