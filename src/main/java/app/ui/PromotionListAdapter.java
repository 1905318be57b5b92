/*
 * Binds a list of PromotionInfo rows into a RecyclerView. Each bind fills the name, the date
 * range, a countdown to the end time and a freshly rebuilt strip of sale page thumbnails. Taps go
 * through ItemController, whose handler is set in the constructor: the action button and the row
 * itself go to onConfirmed, and the secondary button goes to onCancelled. The items list and
 * onItemClickListener are package fields set from outside, and they are read at bind and tap time.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.discount.PromotionDiscountSalePageList;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's promotion list: one row per promotion with its name, period, countdown, sale page
 * thumbnails and two buttons, whose taps (the row's own as the first's) go to the callback.
 */
public final class PromotionListAdapter extends RecyclerView.Adapter<PromotionListAdapter.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and getItemCount; after replacing or changing it, the
     * owner must notify the adapter for rows to update.
     */
    List<PromotionInfo> items = new ArrayList<>();
    PromotionSortType sortType = PromotionSortType.Newest;
    /**
     * Must be assigned before the first tap, since the handler below calls it directly.
     */
    PromotionCallback onItemClickListener;
    /** Hands the row buttons' taps (ActionClickListener, SecondaryClickListener) to the callback. */
    final ItemController controller = new ItemController();

    PromotionListAdapter() {
        // Installed once per adapter; it reads onItemClickListener at tap time, so the callback
        // may be set or swapped after construction.
        controller.handler = new ItemController.Handler() {
            @Override
            public void onActionClick(PromotionInfo item) {
                // Both the row and its action button end here, so a tap anywhere on the row counts
                // as a confirmation.
                onItemClickListener.onConfirmed(item);
            }

            @Override
            public void onSecondaryClick(PromotionInfo item) {
                onItemClickListener.onCancelled(item);
            }
        };
    }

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
        // Holders are recycled, so all view state below is set again on each bind.
        final PromotionInfo promotion = items.get(position);
        holder.name.setText(promotion.getName());
        // Puts the start and end date texts into the date string resource, start first.
        holder.date.setText(holder.itemView.getContext().getString(
                R.string.promotioninfo_promotion_date_textview,
                promotion.getStartDateText(), promotion.getEndDateText()));
        // The remaining time is computed from the promotion's end time against the clock at bind
        // time.
        holder.countdown.bind(CountdownModels.Countdown.until(promotion.getEndTime(), System.currentTimeMillis()));
        // Clears the thumbnails left from the row this holder showed before; without it, a
        // recycled row would add pictures to the old ones.
        holder.salePages.removeAllViews();
        // A null list leaves the strip empty, as an empty list does.
        if (promotion.getSalePageList() != null) {
            // Thumbnail side is 64 density-independent pixels in real pixels, e.g. density 2.0
            // gives 128 px, and size / 8 then gives a 16 px gap on each picture's right.
            int size = Math.round(64 * holder.itemView.getResources().getDisplayMetrics().density);
            for (PromotionDiscountSalePageList salePage : promotion.getSalePageList()) {
                ImageView picture = new ImageView(holder.itemView.getContext());
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                picture.setPadding(0, 0, size / 8, 0);
                holder.salePages.addView(picture, new LinearLayout.LayoutParams(size, size));
                ImageLoader.with(picture.getContext()).load("https:" + salePage.getPicUrl(), picture);
            }
        }
        // New listeners are attached on each bind, so a recycled row reports its current
        // promotion, not the one it showed before.
        holder.itemView.setOnClickListener(new ActionClickListener(controller, promotion));
        holder.itemView.findViewById(R.id.g2_promotion_action).setOnClickListener(new ActionClickListener(controller, promotion));
        // The secondary button is the only path to onCancelled.
        holder.itemView.findViewById(R.id.g2_promotion_secondary).setOnClickListener(new SecondaryClickListener(controller, promotion));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the name, date and thumbnail strip views once, when the holder is created; the
     * countdown views are looked up by CountdownViewHolder within the same row.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final CountdownViewHolder countdown;
        final LinearLayout salePages;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.g2_promotion_name);
            date = (TextView) itemView.findViewById(R.id.g2_promotion_date);
            countdown = new CountdownViewHolder(itemView);
            salePages = (LinearLayout) itemView.findViewById(R.id.g2_promotion_sale_pages);
        }
    }
}
