package app.ui;

import android.support.v4.app.FragmentActivity;

final class SelectionListener implements ItemPickerDialog.OnItemPickedListener {

    private ModuleListFragment fragment;

    SelectionListener(ModuleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemPicked(ListItemInfo item) {
        FragmentActivity ctx = this.fragment.getActivity();
        // Opens the detail screen for the picked item, passing getDescription() and getType()
        // together with this fragment's actionBarTitle.
        ActivityNavigator.buildInfoModuleDetail(item.getDescription(), item.getType(), this.fragment.actionBarTitle).start(ctx);
    }
}
