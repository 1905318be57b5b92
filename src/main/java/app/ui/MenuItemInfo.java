package app.ui;

import android.os.Bundle;

/**
 * An info module row (articles, albums or videos) under the module's title.
 */
public final class MenuItemInfo extends MenuItemWithFragment {
    public MenuItemInfo(InfoModuleType type) {
        super(type.getTitle(), R.drawable.selector_sidebar_timeline_icon, ModuleListFragment.class.getName(), bundleOf(type));
    }

    private static Bundle bundleOf(InfoModuleType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("infomoduleType", type);
        bundle.putString("actionBarTitle", type.getTitle());
        return bundle;
    }
}
