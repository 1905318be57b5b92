package app.ui;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {

    ViewHolderClickListener(ClickableViewHolder moreViewHolder)
    {
        this.adapter = moreViewHolder;
    }

    /**
     * The layout position is read at click time, so it reflects moves since binding.
     */
    @Override
    public final void onClick (View v) {
        adapter.listener.onItemClick(adapter.item, adapter.getLayoutPosition());
    }

    private ClickableViewHolder adapter;
}
