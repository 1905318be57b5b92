/*
 * Dialog button listener that only closes the dialog it was attached to, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    private DialogHost owner;

    DismissClickListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The stored owner is not used; this listener only dismisses the dialog.
        dialog.dismiss();
    }
}
