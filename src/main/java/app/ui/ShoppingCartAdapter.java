package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's sale page lines: title, price and quantity.
 */
public final class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {
    final List<SalePageList> items = new ArrayList<>();

    /**
     * Told when a promotion shown in the cart is tapped, with its id and type name.
     */
    public interface PromotionCallback {
        void onPromotionSelected(int promotionId, String promotionType);
    }

    /**
     * Told when a sale page is picked in the cart and when the installment row is tapped.
     */
    public interface Listener {
        void onItemSelected(int salePageId);

        void onInstallmentClick(InstallmentViewHolder installmentViewHolder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.g2_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SalePageList salePage = items.get(position);
        holder.title.setText(salePage.getTitle());
        holder.price.setText(holder.itemView.getContext().getString(R.string.g2_cart_item_price,
                salePage.getAveragePayment(), salePage.getQty()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.g2_cart_item_title);
            price = (TextView) itemView.findViewById(R.id.g2_cart_item_price);
        }
    }
}
