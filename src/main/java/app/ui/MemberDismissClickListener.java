/*
 * Click handler for member activity dialogs. It keeps the activity passed in when it is built, and
 * onClick handles each button press.
 */
package app.ui;

import android.content.DialogInterface;

public final class MemberDismissClickListener implements DialogInterface.OnClickListener {

    private MemberActivity host;

    MemberDismissClickListener(MemberActivity host) {
        this.host = host;
    }

    /**
     * Only closes the dialog, whichever button was pressed.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
