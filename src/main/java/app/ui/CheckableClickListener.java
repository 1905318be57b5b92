/*
 * Tied to one CheckableViewHolder of NotifyListAdapter. On a tap it resolves the holder's current
 * adapter position, flips the check box and the matching SettingListItem to the same new value,
 * then runs the item's action if it has one.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tap on a checkable settings row: flips its check box and the item, then runs the item's action.
 */
final class CheckableClickListener implements View.OnClickListener {
    private NotifyListAdapter.CheckableViewHolder holder;
    private NotifyListAdapter adapter;

    CheckableClickListener(NotifyListAdapter.CheckableViewHolder holder, NotifyListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION occurs while the row is being removed or its data waits for a layout; the
        // tap is then ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SettingListItem item = adapter.items.get(position);
        // The new state is taken from the check box, not the item, and the item is updated before
        // its action runs.
        boolean checked = !holder.checkBox.isChecked();
        holder.checkBox.setChecked(checked);
        item.setChecked(checked);
        if (item.getAction() != null) {
            item.getAction().run();
        }
    }
}
