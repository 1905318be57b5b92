/*
 * Builds the promotion page's list from PromotionListItem entries. Each item reports its view
 * type, onCreateViewHolder maps that type to a holder, and the item then binds itself with the
 * shared promotion. The listener handles info taps, sale-page taps and basket selection. Rows call
 * it without a null check, so it must be set before rows are tapped or sale pages are bound.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion page's grid: each PromotionListItem gets the holder of its view type and binds
 * itself with the promotion.
 */
public final class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final List<PromotionListItem> items = new ArrayList<>();
    PromotionDetail promotion;
    PromotionViewHolders.Listener listener;

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so a new item type also needs a case below.
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 1 to 4 and 6 get real holders. Type 5 or any other value falls to an empty
        // View, so such an item takes a row but shows nothing.
        switch (viewType) {
            case 1:
                return infoRow(new PromotionViewHolders.PromotionRulesViewHolder(new PromotionRulesView(parent.getContext())));
            case 2:
                return infoRow(new PromotionViewHolders.PromotionDetailViewHolder(new PromotionGiftInfoView(parent.getContext())));
            case 3:
                return new PromotionViewHolders.SalePageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.g2_promotion_sale_page, parent, false), listener);
            case 4:
                return new PromotionViewHolders.HeaderViewHolder(new PromotionHeaderView(parent.getContext()), listener);
            case 6:
                return new PromotionViewHolders.ButtonViewHolder(new Button(parent.getContext()), listener);
            default:
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    /** The info and rules rows open the promotion's info. */
    private RecyclerView.ViewHolder infoRow(RecyclerView.ViewHolder holder) {
        // The listener is read at tap time, not when the holder is made.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInfoClick();
            }
        });
        return holder;
    }

    /** A sale page's check box shows whether it is in the basket; a tap picks it, as a tap on the card. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder, promotion);
        // Holders are reused, so the check state is read from the listener on every bind. Without
        // this, a recycled row could keep another sale page's tick.
        if (holder instanceof PromotionViewHolders.SalePageViewHolder) {
            final SalePageCheckBox checkBox = ((PromotionViewHolders.SalePageViewHolder) holder).checkBox;
            checkBox.setChecked(listener.isSelected(checkBox.salePageId));
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box is reset from the listener's state before the tap is reported, so
                    // what it shows follows the basket rather than the tap itself. The cast
                    // expects the item's bind to have tagged the box with its SalePageShort.
                    checkBox.setChecked(listener.isSelected(checkBox.salePageId));
                    listener.onSalePageClick((SalePageShort) checkBox.getTag());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
