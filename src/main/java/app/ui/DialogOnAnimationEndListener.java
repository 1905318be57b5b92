/*
 * Waits for an animation to finish, then shows a two-button dialog with the stored message on the
 * owning login fragment's activity.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class DialogOnAnimationEndListener extends AnimatorListenerAdapter {

    private PhoneLoginWebFragment owner;
    private String message;

    DialogOnAnimationEndListener(PhoneLoginWebFragment owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Only the first button gets a callback; the title is empty and the second button passes
        // no listener.
        DialogUtils.showDialog(owner.activity, "", message, "確認",
                new ConfirmDialogCallback(this), "取消", null, null);
    }
}
