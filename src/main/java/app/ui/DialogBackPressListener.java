/*
 * Dialog button listener that ignores which button was pressed and runs back-press handling on the
 * activity of the fragment it was given.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogBackPressListener implements DialogInterface.OnClickListener {
    private PromotionListFragment fragment;

    DialogBackPressListener(PromotionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
