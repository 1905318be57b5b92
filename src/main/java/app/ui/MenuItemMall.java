package app.ui;

import android.os.Bundle;

/** The shop mall row; its name "SideBarGoToMall" is handled by the click listener. */
public final class MenuItemMall extends MenuItemWithFragment {
    public MenuItemMall() {
        super(TorlaNixApplication.getInstance().getString(R.string.home_sidebar_mall), R.drawable.selector_sidebar_store_icon, "SideBarGoToMall", new Bundle());
    }
}
