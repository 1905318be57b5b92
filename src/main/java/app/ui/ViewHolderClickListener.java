/*
 * Forwards a click to the holder's item listener, with the holder's item and the layout position
 * read at click time.
 */
package app.ui;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {

    ViewHolderClickListener(ClickableViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick (View v) {
        holder.listener.onItemClick(holder.item, holder.getLayoutPosition());
    }

    private ClickableViewHolder holder;
}
