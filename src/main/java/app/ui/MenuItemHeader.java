package app.ui;

import android.os.Bundle;

/** Row 0 of the side menu: the shop header, clicked through HeaderClickListener. */
public final class MenuItemHeader extends MenuItemWithFragment {
    public MenuItemHeader() {
        super(null, 0, null, new Bundle());
    }
}
