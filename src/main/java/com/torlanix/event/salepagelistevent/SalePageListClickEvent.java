package com.torlanix.event.salepagelistevent;

import android.widget.ImageView;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * A sale page in a list was tapped: the page, its picture view and its position.
 */
public class SalePageListClickEvent {
    private final SalePageShort salePageShort;
    public final ImageView picture;
    public final int position;

    public SalePageListClickEvent(SalePageShort salePageShort, ImageView picture, int position) {
        this.salePageShort = salePageShort;
        this.picture = picture;
        this.position = position;
    }

    /** A tap known by the sale page's id; the shop is always this app's. */
    public SalePageListClickEvent(int salePageId, int shopId, int position) {
        this(new SalePageShort(), null, position);
        salePageShort.SalePageId = salePageId;
    }

    public SalePageShort getSalePageShort() {
        return salePageShort;
    }
}
