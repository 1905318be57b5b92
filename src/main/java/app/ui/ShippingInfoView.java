package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

/**
 * Lists the shop's shipping choices and fees under a sale page, inside the given container.
 */
final class ShippingInfoView {
    private final LinearLayout container;
    private final Context context;
    private LinearLayout rows;

    ShippingInfoView(LinearLayout container, Context context, SalePageInfo salePage) {
        this.container = container;
        this.context = context;
    }

    void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.g2_shipping_info, container, false);
        rows = (LinearLayout) view.findViewById(R.id.g2_shipping_info_rows);
        container.addView(view);
    }

    void bindShipping(ShopShipping shipping) {
        rows.removeAllViews();
        if (shipping.Data != null) {
            for (ShopShipping.Shipping item : shipping.Data) {
                TextView row = new TextView(context);
                row.setText(item.Title + "  " + context.getString(R.string.currency_symbol) + PriceFormatter.format(item.Fee));
                row.setPadding(0, 8, 0, 8);
                rows.addView(row);
            }
        }
    }
}
