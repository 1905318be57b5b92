/*
 * Keeps sale pages in a list that callers fill directly and shows each as a plain TextView holding
 * its title. Binding a position stores the page id on the holder and attaches a click listener
 * built from that holder and that position.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * Sale pages by title; a tap on a row posts its ids (SalePageClickListener).
 */
public final class SalePageListAdapter extends RecyclerView.Adapter<SalePageListAdapter.SalePageListItem> {
    final ArrayList<SalePageShort> items = new ArrayList<>();

    /** One row, with the ids its tap posts. */
    static final class SalePageListItem extends RecyclerView.ViewHolder {
        int salePageId;
        /**
         * Every holder starts with 854 here, and binding never changes it; only salePageId is set
         * per row.
         */
        int shopId = 854;

        SalePageListItem(View itemView) {
            super(itemView);
        }
    }

    @Override
    public SalePageListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SalePageListItem(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(SalePageListItem holder, int position) {
        SalePageShort salePage = items.get(position);
        holder.salePageId = salePage.SalePageId;
        ((TextView) holder.itemView).setText(salePage.Title);
        // A new listener is made on every bind, so a recycled holder gets the position it is bound
        // to now.
        holder.itemView.setOnClickListener(new SalePageClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
