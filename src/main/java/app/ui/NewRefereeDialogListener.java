package app.ui;

import android.content.DialogInterface;

/** Closes the referee summary dialog of the side menu. */
final class NewRefereeDialogListener implements DialogInterface.OnClickListener {
    private SideBarItemClickListener listener;

    NewRefereeDialogListener(SideBarItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
