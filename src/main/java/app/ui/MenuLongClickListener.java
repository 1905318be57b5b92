package app.ui;

import android.view.MenuItem;
import android.view.View;

/**
 * Long-press handler for the menu's action view: it marks the long press on the fragment and
 * replays the item selection, which then opens the developer login dialog.
 */
final class MenuLongClickListener implements View.OnLongClickListener {
   private NotifySettingFragment fragment;
   private MenuItem item;

   MenuLongClickListener(NotifySettingFragment fragment, MenuItem item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final boolean onLongClick(View v) {
      // Must be set before onOptionsItemSelected, which shows the dialog only when this flag is
      // true.
      this.fragment.longPressEnabled = true;
      this.fragment.onOptionsItemSelected(this.item);
      return true;
   }
}
