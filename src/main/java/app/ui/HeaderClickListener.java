package app.ui;

import android.view.View;

/**
 * The side menu header opens the member page and closes the menu.
 */
final class HeaderClickListener implements View.OnClickListener {
    private SideBarFragment fragment;

    HeaderClickListener(SideBarFragment fragment) {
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
