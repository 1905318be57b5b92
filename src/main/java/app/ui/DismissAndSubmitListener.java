/*
 * Dialog button handler that closes the clicked dialog, then shows the owner's dialog again with
 * its stored title and message.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissAndSubmitListener implements DialogInterface.OnClickListener {
    private ConfirmDialogOwner owner;

    DismissAndSubmitListener(ConfirmDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface iface, int i) {
        iface.dismiss();
        owner.dialog.show(owner.dialog.title, owner.dialog.message);
    }
}
