/*
 * Adapter for the promotion list. getItemViewType maps each entry of items to a numeric type by
 * its class, onCreateViewHolder builds a holder for that type, and onBindViewHolder binds it with
 * the entry's getSalePage() value. The item and header listeners are handed to holders when they
 * are created, so they must be set before the list first lays out.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 促購產品項目的 RecyclerView 適配器。
 */
public final class ReachQtyPromotionAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; getItemCount, getItemViewType and binding all read this list
     * directly.
     */
    List<ReachQtyListItem> items = new ArrayList<>();
    ReachQtySalePageViewHolder.Listener itemListener;
    SortHeaderViewHolder.Listener headerListener;

    /**
     * The holder is cast to BindableViewHolder and receives the row's getSalePage() value rather
     * than the row itself.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((BindableViewHolder) viewHolder).bind(items.get(position).getSalePage());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Type numbers must agree with getItemViewType: 0 is the sort header, 1 the divider, 2 a
        // sale page, 3 the summary and 5 the sold-out label. Type 4 and any other value fall
        // through to an empty holder.
        if (viewType == 3) {
            // Layouts are inflated without a parent, so the layout params on their root element
            // are not applied.
            view = inflater.inflate(R.layout.view_reach_qty_promotion_summary, null);
            return new CartSummaryViewHolder(view);
        }

        if (viewType == 5) {
            view = inflater.inflate(R.layout.view_reach_qty_promotion_sold_out_label, null);
            return new SoldOutLabelViewHolder(view);
        }

        if (viewType == 0) {
            view = inflater.inflate(R.layout.view_reach_qty_promotion_sort_header, null);
            return new SortHeaderViewHolder(view, headerListener);
        }

        if (viewType == 1) {
            TextView titleText = (TextView) inflater.inflate(R.layout.view_divider_with_text, null);
            return new DividerViewHolder(titleText);
        }

        if (viewType == 2) {
            view = inflater.inflate(R.layout.view_reach_qty_promotion, null);
            return new ReachQtySalePageViewHolder(view, itemListener);
        }

        return new EmptyViewHolder(this, new TextView(parent.getContext()));
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run in order and the first match wins; a row matching no class returns 4, which
        // onCreateViewHolder turns into an empty holder.
        if (items.get(position) instanceof SortHeaderItem) {
            return 0;
        }
        if (items.get(position) instanceof DividerItem) {
            return 1;
        }

        if (items.get(position) instanceof SalePageItem) {
            return 2;
        }

        if (items.get(position) instanceof ReachQtySummaryItem) {
            return 3;
        }

        if (items.get(position) instanceof SoldOutLabelItem) {
            return 5;
        }

        return 4;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
