package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Puts the promotion's sale pages in the picked order: by price, or newest (highest id) first,
 * those in stock before the sold-out ones; the default order keeps them as loaded.
 */
final class SortChangeListener implements SortHeaderViewHolder.Listener {
    private ReachQtyPromotionFragment fragment;

    SortChangeListener(ReachQtyPromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOrderChanged(final SortOrder orderBy) {
        if (orderBy == SortOrder.DEFAULT) {
            return;
        }
        List<ReachQtyListItem> items = (List<ReachQtyListItem>) this.fragment.items;
        // Only the sale page rows move; they take the slots the sale page rows had.
        ArrayList<Integer> slots = new ArrayList<>();
        ArrayList<SalePageItem> salePages = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SalePageItem) {
                slots.add(i);
                salePages.add((SalePageItem) items.get(i));
            }
        }
        Collections.sort(salePages, new Comparator<SalePageItem>() {
            @Override
            public int compare(SalePageItem a, SalePageItem b) {
                SalePageShort first = (SalePageShort) a.getSalePage();
                SalePageShort second = (SalePageShort) b.getSalePage();
                // Sold-out pages stay below the sold-out label.
                int soldOut = Boolean.compare("SoldOut".equals(first.StatusDef), "SoldOut".equals(second.StatusDef));
                if (soldOut != 0) {
                    return soldOut;
                }
                if (orderBy == SortOrder.LOW) {
                    return Double.compare(first.Price, second.Price);
                }
                if (orderBy == SortOrder.HIGH) {
                    return Double.compare(second.Price, first.Price);
                }
                return Integer.compare(second.SalePageId, first.SalePageId);
            }
        });
        for (int i = 0; i < slots.size(); i++) {
            items.set(slots.get(i), salePages.get(i));
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
