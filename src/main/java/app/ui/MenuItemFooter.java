package app.ui;

import android.os.Bundle;

/** The last row of the side menu: the app version. */
public final class MenuItemFooter extends MenuItemWithFragment {
    public MenuItemFooter() {
        super(null, 0, null, new Bundle());
    }
}
