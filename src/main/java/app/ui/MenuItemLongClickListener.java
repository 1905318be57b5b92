/*
 * Makes a long press on a menu item's view mark the fragment as refreshed, then run the same
 * handler as selecting that item.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

final class MenuItemLongClickListener implements View.OnLongClickListener {
    private NotifyTabFragment fragment;
    private MenuItem item;

    MenuItemLongClickListener(NotifyTabFragment notifyTabFragment, MenuItem menuItem) {
        fragment = notifyTabFragment;
        item = menuItem;
    }

    public final boolean onLongClick(View view) {
        NotifyTabFragment.setRefreshed(fragment, true);
        fragment.onOptionsItemSelected(item);
        // Returning true consumes the long click.
        return true;
    }
}
