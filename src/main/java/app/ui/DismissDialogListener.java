/*
 * Dialog button listener that dismisses the dialog for whichever button was pressed; onClick
 * touches only the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    private UrlBuilder owner;

    DismissDialogListener(UrlBuilder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
