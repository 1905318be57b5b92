/*
 * Dialog button handler that first dismisses the clicked dialog, then asks the owning fragment to
 * show its confirm dialog for the fragment's current cellPhone.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    ConfirmDialogClickListener(CellPhoneVerifyFragment owner) {
        this.owner = owner;
    }

    private CellPhoneVerifyFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        owner.showConfirmDialog(owner.cellPhone);
    }
}
