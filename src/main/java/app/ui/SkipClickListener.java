/*
 * A skip tap acts like the back key on the hosting activity, so leaving follows that activity's
 * back handling; a detached fragment ignores the tap.
 */
package app.ui;

import android.view.View;

/**
 * The skip button: leaves the verification page.
 */
final class SkipClickListener implements View.OnClickListener {
    private CellPhoneVerifyFragment fragment;

    SkipClickListener(CellPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
