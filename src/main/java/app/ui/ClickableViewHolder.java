package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row that hands its item and its place in the list to the listener when it is tapped
 * (through ViewHolderClickListener).
 */
abstract class ClickableViewHolder extends RecyclerView.ViewHolder {
    OnItemClickListener listener;
    Object item;

    ClickableViewHolder(View itemView) {
        super(itemView);
    }

    interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }
}
