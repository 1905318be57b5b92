package app.ui;

import android.content.DialogInterface;

/**
 * The confirm button of the dialog shown after an animation: closes it.
 */
final class ConfirmDialogCallback implements DialogInterface.OnClickListener {
    private DialogOnAnimationEndListener listener;

    ConfirmDialogCallback(DialogOnAnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
