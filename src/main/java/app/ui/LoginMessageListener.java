/*
 * Animator listener that waits for the animation to finish and then asks the presenter to show the
 * Message of the login return code it was built with.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginMessageListener extends AnimatorListenerAdapter {

    private LoginPresenter presenter;
    private LoginReturnCode code;

    LoginMessageListener(LoginPresenter presenter, LoginReturnCode code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        this.presenter.showMessage(this.code.Message);
    }
}
