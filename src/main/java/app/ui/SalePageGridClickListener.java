/*
 * A grid item click handler that posts a SalePageListClickEvent with the holder's sale page and
 * picture, plus the position captured when the listener was created.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

final class SalePageGridClickListener implements View.OnClickListener {

    SalePageGridClickListener(SalePageViewHolder.SalePageGridViewHolder salePageGridViewHolder, int position)
    {
        this.item = salePageGridViewHolder;
        // The position is fixed here and not re-read at click time.
        this.position = position;
    }

    @Override
    public final void onClick (View v) {
        EventBus.getDefault().post(new SalePageListClickEvent(item.salePage, item.picture, this.position));
    }

    private SalePageViewHolder.SalePageGridViewHolder item;
    private int position;
}
