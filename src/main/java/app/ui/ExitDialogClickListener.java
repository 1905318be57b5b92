/*
 * Dismisses the dialog first, then finishes the activity hosting the CouponPresenter, whichever
 * button was clicked.
 */
package app.ui;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    private CouponPresenter fragment;

    public ExitDialogClickListener(CouponPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.getActivity().finish();
    }
}
