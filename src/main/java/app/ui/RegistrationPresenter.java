/*
 * Checks the password format, then submits a register or reset-password request and subscribes a
 * PasswordStepSubscriber to the answer. The static handlers map each API return code either to the
 * navigator, on success, or to one of the view's error messages. Both handlers take the presenter
 * explicitly and read its view and navigator fields, so those fields must be set by the
 * constructor before any result arrives.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.regex.Pattern;

import rx.Observable;

public final class RegistrationPresenter implements ActionCallback {
    RegisterView view;
    LoginFinisher navigator;
    private Context context;
    private static final byte[] encodedBytes = {
        (byte) 121, (byte) 64, (byte) -3, (byte) 98, (byte) -3,
        (byte) 4, (byte) 5, (byte) -6, (byte) 3
    };
    private static int seed = 1;

    /**
     * API3081 finishes registration through the navigator. 3082, 3083 and 3084 report password,
     * register and account errors, and 3089 a general error. A null code or any other code does
     * nothing, so the view keeps whatever progress state it has.
     */
    static void handleRegisterResult(RegistrationPresenter presenter, LoginReturnCode code) {
        if (code != null) {
            if ("API3081".equals(code.ReturnCode)) {
                presenter.navigator.handleRegistration(LoginType.TorlaNixRegist);
                return;
            }
            if ("API3082".equals(code.ReturnCode)) {
                presenter.view.showPasswordError(code.Message);
                return;
            }
            if ("API3083".equals(code.ReturnCode)) {
                presenter.view.showRegisterError(code.Message);
                return;
            }
            if ("API3084".equals(code.ReturnCode)) {
                presenter.view.showAccountError(code.Message);
                return;
            }
            if ("API3089".equals(code.ReturnCode)) {
                presenter.view.showErrorMessage(code.Message);
            }
        }
    }

    /**
     * API3161 finishes the reset through the navigator, 3162 and 3163 report password and account
     * errors, and 3169 a general error. Null or other codes are ignored.
     */
    static void handleResetPasswordResult(RegistrationPresenter presenter, LoginReturnCode code) {
        if (code != null) {
            if ("API3161".equals(code.ReturnCode)) {
                presenter.navigator.handleRegistration(LoginType.TorlaNixReset);
                return;
            }
            if ("API3162".equals(code.ReturnCode)) {
                presenter.view.showPasswordError(code.Message);
                return;
            }
            if ("API3163".equals(code.ReturnCode)) {
                presenter.view.showAccountError(code.Message);
                return;
            }
            if ("API3169".equals(code.ReturnCode)) {
                presenter.view.showErrorMessage(code.Message);
            }
        }
    }

    /**
     * The fragment serves both as the view that shows errors and as the second argument of the
     * LoginFinisher used on success.
     */
    public RegistrationPresenter(FragmentActivity activity, PasswordStepFragment callback) {
        this.context = activity;
        this.view = callback;
        this.navigator = new LoginFinisher(activity, callback);
    }

    @Override
    public final void onAction(String account, String password, boolean isRegister) {
        int buttonState;
        // The pattern accepts 6 to 20 ASCII digits or letters. Its result travels as a code, 20
        // for a mismatch and 41 for a match, which the second switch acts on.
        switch (Pattern.compile("[\\u0030-\\u0039\\u0041-\\u005A\\u0061-\\u007A]{6,20}")
            .matcher(password).matches() ? 41 : 20) {
        case 20:
            buttonState = 20;
            break;
        default:
            buttonState = 41;
            if ((seed + 81) % 2 == 0) {
                break;
            }
            break;
        }
        switch (buttonState) {
        // A bad password stops here with an error message, and no request is sent.
        case 20:
            view.showPasswordError("密碼需設定為6-20碼英數字");
            return;
        default:
            view.showProgress();
            // Both requests pass the same fixed arguments and the string from decodeString; they
            // differ only in the endpoint and in the subscriber's constructor.
            if (isRegister) {
                Observable<LoginReturnCode> observable = TorlaNixApiClient.finishTorlaNixMemberRegister(account, 854, password, "AndroidApp", "Mobile",
                    decodeString((short) 0, 0, 0).intern());
                PasswordStepSubscriber subscriber = new PasswordStepSubscriber(this, true);
                observable.subscribe(subscriber);
            } else {
                Observable<LoginReturnCode> observable2 = TorlaNixApiClient.finishTorlaNixMemberResetPassword(account, 854, password, "AndroidApp", "Mobile",
                    decodeString((short) 0, 0, 0).intern());
                PasswordStepSubscriber subscriber2 = new PasswordStepSubscriber(this);
                observable2.subscribe(subscriber2);
            }
        }
    }

    // Builds a 6-byte string from the encoded table, each byte derived from the previous one.
    private static String decodeString(short offset, final int seed, final int len) {
        byte[] src = encodedBytes;
        final byte[] dest = new byte[6];
        int b = 50;
        // The table is read from index 4, so the five bytes there through index 8 derive dest[1]
        // to dest[5]. dest[0] is always the start value 50.
        for (int i = 0, k = (0 + 4); true; k++) {
            dest[i] = (byte) b;
            if (i++ == 5) break;
            b = src[k] + b - 1;
        }
        // The hibyte constructor with 0 maps each byte to the char of its unsigned value, 0 to
        // 255.
        return new String(dest, 0);
    }

}
