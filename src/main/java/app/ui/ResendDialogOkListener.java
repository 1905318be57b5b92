package app.ui;

import android.content.DialogInterface;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Confirms the resend: the code is sent to the page's phone number again and the count-down
 * restarts; a refusal is shown as an error.
 */
final class ResendDialogOkListener implements DialogInterface.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    ResendDialogOkListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TorlaNixApiClient.resendVerifyCode(fragment.cellPhone, 854, "AndroidApp", "Mobile")
                .subscribe(new NetworkErrorSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode code) {
                        if (code != null && ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
                            fragment.startCountdown();
                        } else if (code != null) {
                            fragment.showErrorDialog(code.Message);
                        }
                    }
                });
    }
}
