package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The side menu's header opens the member page and closes the side menu; a sale page list's
 * header opens the category tree.
 */
final class HeaderClickListener implements View.OnClickListener {
    private Fragment fragment;

    HeaderClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment instanceof SalePageListFragment) {
            SalePageListFragment.showCategoryTree((SalePageListFragment) this.fragment);
            return;
        }
        ActivityNavigator.openMemberPage(this.fragment.getActivity());
        if (this.fragment.getActivity() instanceof SideBarHost) {
            ((SideBarHost) this.fragment.getActivity()).closeSideBar();
        }
    }
}
