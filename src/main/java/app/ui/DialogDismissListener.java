/*
 * Closes the dialog whose button was pressed, whatever the button.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    private MemberZoneRowHandler host;

    DialogDismissListener(MemberZoneRowHandler host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
