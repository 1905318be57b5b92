/*
 * Third-party login presenter that owns a CompositeSubscription and a LoginFinisher. Its two inner
 * subscribers store each response on the presenter, then pass it to the callback the caller set.
 * TokenSubscriber sorts the register-status code into an outcome, while ThirdPartyLoginSubscriber
 * passes the login result straight through. If a callback is null, the response is still stored
 * but no one is told. decodeConstant builds a short string from a static byte table.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import rx.subscriptions.CompositeSubscription;

public final class ThirdPartyLoginPresenter {

    /**
     * Latest responses from the two subscribers, replaced on every onNext even when no callback is
     * set.
     */
    LoginThirdPartyReturnCode thirdPartyReturnCode;
    LoginReturnCode loginReturnCode;
    public ThirdPartyLoginPresenter.LoginCallback loginCallback;
    public ThirdPartyLoginPresenter.ThirdPartyLoginCallback thirdPartyCallback;
    private Context context;
    BaseView loginView;
    LoginFinisher loginManager;
    /**
     * One per presenter, so the subscriptions added to it can be unsubscribed together.
     */
    public CompositeSubscription subscriptions;

    public ThirdPartyLoginPresenter(FragmentActivity context, LoginFragment2 loginView) {
        this.subscriptions = new CompositeSubscription();
        this.context = context;
        this.loginView = loginView;
        this.loginManager = new LoginFinisher(context, loginView);
    }

    static void hideLoading(ThirdPartyLoginPresenter presenter) {
        presenter.loginView.hideLoading();
    }

    public interface ThirdPartyLoginCallback {
        void onSuccess(LoginThirdPartyReturnCode returnCode);
        void onFail(LoginThirdPartyReturnCode returnCode);
        void onCancel();
        void onBindRequired(LoginThirdPartyReturnCode returnCode);
        void onError(LoginThirdPartyReturnCode returnCode);
        void onStatusChecked();
    }

    /**
     * Hands the third-party register status to thirdPartyCallback: API0001 as success, API3202 (the
     * account is bound to no member) as a binding to do, any other code as failure.
     */
    public final class TokenSubscriber extends NetworkErrorSubscriber<LoginThirdPartyReturnCode> {
        @Override
        public void onNext(LoginThirdPartyReturnCode code) {
            // The code is saved before the null checks, so a null code also replaces the stored
            // one.
            thirdPartyReturnCode = code;
            if (thirdPartyCallback == null || code == null) {
                return;
            }
            if (ApiReturnCode.API0001.toString().equals(code.ReturnCode)) {
                thirdPartyCallback.onSuccess(code);
            } else if ("API3202".equals(code.ReturnCode)) {
                thirdPartyCallback.onBindRequired(code);
            } else {
                thirdPartyCallback.onFail(code);
            }
        }
    }

    /** Hands the third-party login result to loginCallback. */
    public final class ThirdPartyLoginSubscriber extends NetworkErrorSubscriber<LoginReturnCode> {
        @Override
        public void onNext(LoginReturnCode code) {
            // As in TokenSubscriber, the code is stored even when it is null or loginCallback is
            // unset.
            loginReturnCode = code;
            if (loginCallback != null && code != null) {
                loginCallback.onResult(code);
            }
        }
    }

    public interface LoginCallback {
        void onResult(LoginReturnCode returnCode);
    }
    private static final byte[] encodedBytes = new byte[]{92, 73, 111, 86, 3, -4, -5, 6, -3};
    private static int decodeOffset = 1;

    // Builds a six-character string, each character derived from the previous one and the table
    public static String decodeConstant(int keyIndex, short offset, byte length) {
        // value starts at 50. Each pass stores the low byte of value, reads the table entry after
        // index, and subtracts that entry plus one. The loop stops once six bytes are stored, so
        // it reads five entries.
        int index = length + 4;
        int value = 50;
        int count = 0;
        byte[] chars = new byte[6];
        while (true) {
            chars[count++] = (byte) value;
            if (count == 6) {
                break;
            }
            index++;
            byte delta = encodedBytes[index];
            if ((decodeOffset + 21) % 2 != 0) {
            }
            value = value - delta - 1;
        }
        // This constructor maps each stored byte to a char whose high byte is zero.
        return new String(chars, 0);
    }

}
