package app.ui;

import android.support.v7.widget.RecyclerView;

/**
 * Tells RecyclerItemTouchListener which rows can be tapped and hears the tapped row.
 */
public interface ItemClickCallback {
    void onItemSelected(RecyclerView.ViewHolder holder);

    void onPositionSelected(int position);

    boolean isItemSelectable(RecyclerView.ViewHolder holder);

    int getItemHeight(RecyclerView.ViewHolder holder);

    boolean canScrollUp();
}
