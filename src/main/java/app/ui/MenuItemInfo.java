package app.ui;

import android.os.Bundle;

/**
 * An info module row (articles, albums or videos); its title is the brand's title for the module.
 */
public final class MenuItemInfo extends MenuItemWithFragment {
    public MenuItemInfo(ModuleConfig type) {
        super(BrandConfig.configValues.get(type.name()), R.drawable.selector_sidebar_timeline_icon, ModuleListFragment.class.getName(), bundleOf(type));
    }

    private static Bundle bundleOf(ModuleConfig type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("infomoduleType", type);
        bundle.putString("actionBarTitle", BrandConfig.configValues.get(type.name()));
        return bundle;
    }
}
