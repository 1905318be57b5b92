/*
 * Shows each cart sale page as a single text line: its title, then × and its quantity. For
 * example, title Tea with quantity 3 shows "Tea ×3". The salePages list is filled from outside and
 * read by position, so the owner must notify after changing it.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of cart sale pages that count toward a reach-quantity promotion.
 */
public final class ReachQtySalePageAdapter extends RecyclerView.Adapter<ReachQtySalePageAdapter.ViewHolder> {
    List<SalePageList> salePages = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, since it is cast and used as the holder's
        // only view.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.g2_reach_qty_sale_page_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SalePageList salePage = salePages.get(position);
        holder.title.setText(salePage.getTitle() + " ×" + salePage.getQty());
    }

    @Override
    public int getItemCount() {
        return salePages.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
