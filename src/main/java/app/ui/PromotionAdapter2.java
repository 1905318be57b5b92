package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's promotion list: one row per promotion with its name and period.
 */
public final class PromotionAdapter2 extends RecyclerView.Adapter<PromotionAdapter2.ViewHolder> {
    List<PromotionInfo> items = new ArrayList<>();
    PromotionSortType sortType = PromotionSortType.Newest;
    PromotionCallback onItemClickListener;

    /**
     * Told when a promotion row is chosen.
     */
    public interface PromotionCallback {
        void onCancelled(PromotionInfo promotion);

        void onConfirmed(PromotionInfo promotion);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.g2_promotion_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PromotionInfo promotion = items.get(position);
        holder.name.setText(promotion.getName());
        holder.date.setText(holder.itemView.getContext().getString(
                R.string.promotioninfo_promotion_date_textview,
                promotion.getStartDateText(), promotion.getEndDateText()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onConfirmed(promotion);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.g2_promotion_name);
            date = (TextView) itemView.findViewById(R.id.g2_promotion_date);
        }
    }
}
