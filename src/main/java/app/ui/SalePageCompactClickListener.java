/*
 * Click handler that posts a list-click event carrying the view holder's sale page and picture,
 * plus a position. salePage and picture are read from the holder at click time, while position is
 * fixed when the listener is made.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

final class SalePageCompactClickListener implements View.OnClickListener
{

    private SalePageViewHolder.SalePageCompactViewHolder item;
    private int position;

    SalePageCompactClickListener(SalePageViewHolder.SalePageCompactViewHolder viewHolder,
            int position)
    {
        item = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new SalePageListClickEvent(item.salePage,
                item.picture, position));
    }
}
