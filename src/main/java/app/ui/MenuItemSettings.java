package app.ui;

import android.os.Bundle;

/** The row after which ActivityListSubscriber inserts the activity group. */
public final class MenuItemSettings extends MenuItemWithFragment {
    public MenuItemSettings(String title, int drawable, String navigateName, Bundle bundle) {
        super(title, drawable, navigateName, bundle);
    }
}
