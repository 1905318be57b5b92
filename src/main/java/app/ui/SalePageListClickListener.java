package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

/**
 * Posts the tap on a list-layout sale page row, with the position it was bound at.
 */
final class SalePageListClickListener implements View.OnClickListener {
    private SalePageViewHolder.SalePageListViewHolder item;
    private int position;

    SalePageListClickListener(SalePageViewHolder.SalePageListViewHolder viewHolder, int position) {
        this.item = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new SalePageListClickEvent(item.salePage, item.picture, position));
    }
}
