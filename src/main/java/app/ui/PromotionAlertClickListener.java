package app.ui;

import android.content.DialogInterface;

/**
 * Leaves the promotion page once its "ended or missing" notice is confirmed.
 */
final class PromotionAlertClickListener implements DialogInterface.OnClickListener {
    private final PromotionDetailFragment fragment;

    PromotionAlertClickListener(PromotionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
