package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.torlanix.data.model.promotion.PromotionDetail;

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
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new PromotionViewHolders.PromotionRulesViewHolder(new PromotionRulesView(parent.getContext()));
            case 2:
                return new PromotionViewHolders.PromotionDetailViewHolder(new PromotionGiftInfoView(parent.getContext()));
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder, promotion);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
