/*
 * Dialog button listener for a coupon detail fragment: any button press triggers the hosting
 * activity's back handling, whichever button index it gets.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressClickListener
        implements DialogInterface.OnClickListener {
    BackPressClickListener(CouponDetailFragment pFragment) {
        this.fragment = pFragment;
    }

    private CouponDetailFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getActivity().onBackPressed();
    }
}
