/*
 * Dialog button handler that dismisses the dialog and then finishes the activity hosting the given
 * CouponPresenter, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnClickListener {
    private CouponPresenter fragment;

    FinishOnDismissListener(CouponPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        this.fragment.getActivity().finish();
    }
}
