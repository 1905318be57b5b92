/*
 * Bound to one sale page item and its list position; each click posts a SalePageListClickEvent
 * carrying the item's sale page id, shop id and position on the default EventBus.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

final class SalePageClickListener implements View.OnClickListener {

    private SalePageListAdapter.SalePageListItem salePageItem;
    private int position;

    SalePageClickListener(SalePageListAdapter.SalePageListItem salePageItem, int position) {
        this.salePageItem = salePageItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new SalePageListClickEvent(salePageItem.salePageId, salePageItem.shopId, this.position));
    }
}
