package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    private MemberActivity host;

    DismissClickListener2(MemberActivity host) {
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
