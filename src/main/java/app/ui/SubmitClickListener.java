package app.ui;

import android.view.View;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Sends the phone number and password of the login page; the result goes to the page's result
 * handler.
 */
final class SubmitClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    SubmitClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.showLoading();
        if (LoginFragment.access$6800(this.fragment)) {
            this.fragment.addSubscription(TorlaNixApiClient.loginTorlaNixMember(
                    this.fragment.phoneInput.editText.getText().toString(),
                    this.fragment.passwordInput.editText.getText().toString(), 854, "AndroidApp", "Mobile", null)
                    .subscribe(new BaseSubscriber<LoginReturnCode>() {
                        @Override
                        public void onNext(LoginReturnCode code) {
                            LoginFragment.access$6600(fragment, code);
                        }
                    }));
        }
    }
}
