package app.ui;

import android.view.View;

/**
 * Click handler for a checkable row: it inverts the row item's checked state and the checkbox,
 * then forwards the click to the holder.
 */
final class SwitchToggleListener implements View.OnClickListener {
   private NotifyListAdapter.CheckableViewHolder holder;
   private NotifyListAdapter adapter;

   SwitchToggleListener(NotifyListAdapter.CheckableViewHolder holder, NotifyListAdapter adapter) {
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View v) {
      // Read before either change, so item and checkbox both get its inverse; the item is found by
      // the holder's current position.
      boolean checked = this.holder.checkBox.isChecked();
      this.adapter.items.get(this.holder.getPosition()).setChecked(checked ? false : true);
      this.holder.checkBox.setChecked(checked ? false : true);
      this.holder.onClick(v);
   }
}
