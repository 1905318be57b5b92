package app.ui;

import android.content.DialogInterface;

/**
 * Any dialog button acts as a back press on the fragment's activity. getActivity() must be
 * non-null.
 */
final class BackPressClickListener
        implements DialogInterface.OnClickListener {
    BackPressClickListener(ParentFragment pFragment) {
        this.fragment = pFragment;
    }

    private ParentFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getActivity().onBackPressed();
    }
}
