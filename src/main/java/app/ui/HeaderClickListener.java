package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A header (the side menu's, a sale page list's) opens the member page and closes the side menu.
 */
final class HeaderClickListener implements View.OnClickListener {
    private Fragment fragment;

    HeaderClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ActivityNavigator.openMemberPage(this.fragment.getActivity());
        if (this.fragment.getActivity() instanceof SideBarHost) {
            ((SideBarHost) this.fragment.getActivity()).closeSideBar();
        }
    }
}
