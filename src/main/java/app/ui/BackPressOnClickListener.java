/*
 * Dialog button listener that, for whichever button is pressed, triggers the back-press handling
 * of the activity hosting the fragment it was built with.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressOnClickListener implements DialogInterface.OnClickListener {

    private CouponDetailFragment fragment;

    BackPressOnClickListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getActivity() is read when the button is clicked, so the fragment must still be attached
        // to an activity at that point.
        this.fragment.getActivity().onBackPressed();
    }
}
