/*
 * Binds a SalePageShort into one grid cell and wires its taps to the Listener given at creation.
 * The owning adapter passes the item's getSalePage result to bind, which casts it, so only sale
 * page items may reach this holder. The cell tap and the cart button both call the listener with
 * the sale page bound last.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * A sale page cell of the reach-quantity promotion grid: picture, title, price and, while in stock,
 * a button that puts it into the cart.
 */
final class ReachQtySalePageViewHolder extends BindableViewHolder {
    private final ImageView image;
    private final TextView name;
    private final TextView price;
    private final View cartButton;
    private final Listener listener;

    /**
     * Told when a sale page cell is tapped.
     */
    interface Listener {
        void onSalePageClick(SalePageShort salePage);

        void onAddToCart(SalePageShort salePage);
    }

    ReachQtySalePageViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
        image = (ImageView) itemView.findViewById(R.id.g2_reach_qty_sale_page_image);
        name = (TextView) itemView.findViewById(R.id.g2_reach_qty_sale_page_name);
        price = (TextView) itemView.findViewById(R.id.g2_reach_qty_sale_page_price);
        cartButton = itemView.findViewById(R.id.g2_reach_qty_sale_page_cart);
    }

    @Override
    public final void bind(Object itemModel) {
        final SalePageShort salePage = (SalePageShort) itemModel;
        name.setText(salePage.Title);
        // Formats with digit grouping and no decimals, rounding half up: 1234.5 shows as $1,235 in
        // a locale that groups with commas.
        price.setText(String.format("$%,.0f", salePage.Price));
        ImageLoader.with(itemView.getContext()).load("https:" + salePage.PicUrl, image);
        // Listeners are replaced on each bind, so a recycled cell reports the sale page it shows
        // now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSalePageClick(salePage);
            }
        });
        // Only the exact status SoldOut hides the button; any other status, or null, shows it.
        cartButton.setVisibility("SoldOut".equals(salePage.StatusDef) ? View.GONE : View.VISIBLE);
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddToCart(salePage);
            }
        });
    }
}
