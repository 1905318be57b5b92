/*
 * Sidebar item with the activity title, the promotion icon and no navigation target. getNextList
 * returns the live nextList, so rows added to it show up in later calls.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The expandable activity group; ActivityListSubscriber fills its rows. */
public final class MenuItemActivityGroup extends MenuItemWithFragment {
    private final ArrayList<ListItem> nextList = new ArrayList<>();

    public MenuItemActivityGroup() {
        super(TorlaNixApplication.getInstance().getString(R.string.sidebar_activity), R.drawable.selector_sidebar_promotion_icon, null, new Bundle());
    }

    @Override
    public List<ListItem> getNextList() {
        return this.nextList;
    }
}
