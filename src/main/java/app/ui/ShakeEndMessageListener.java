/*
 * Once the animation this listener is attached to ends, shows the server message of a login return
 * code on the login fragment.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torlanix.data.model.login.LoginReturnCode;

final class ShakeEndMessageListener extends AnimatorListenerAdapter {
	private LoginFragment callback;
	private LoginReturnCode returnCode;

	ShakeEndMessageListener(LoginFragment fragment, LoginReturnCode returnCode) {
		this.callback = fragment;
		this.returnCode = returnCode;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// returnCode must be non-null, because its Message is read only when the animation ends.
		this.callback.showMessage(returnCode.Message);
	}
	
}
