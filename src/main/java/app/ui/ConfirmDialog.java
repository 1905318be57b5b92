/*
 * Builds a support AlertDialog from public Builder fields: set title, message, button texts and
 * listeners on the fields, then call show.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A title, a message and up to two buttons.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    public static final class Builder {
        public Context context;
        public String title;
        public String message;
        public String positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public String negativeText;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Back and outside taps close the dialog unless this is set false before show.
         */
        public boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog show() {
            // The dialog is built and shown in one call, so field changes after show do not reach
            // it.
            return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(positiveText, positiveListener)
                    .setNegativeButton(negativeText, negativeListener)
                    .setCancelable(cancelable).show();
        }
    }
}
