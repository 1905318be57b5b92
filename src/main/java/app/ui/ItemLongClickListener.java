package app.ui;

import android.os.Bundle;

/**
 * The side menu rows have no long-press action, so the press is not consumed.
 */
final class ItemLongClickListener implements SideBarMenuAdapter.OnItemLongClickListener {
    private SideBarFragment fragment;

    ItemLongClickListener(SideBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(String fragmentName, Bundle bundle, int position) {
        return false;
    }
}
