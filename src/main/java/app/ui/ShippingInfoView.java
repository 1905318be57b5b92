/*
 * Inflates a shipping block into the container once in init; bindShipping then fills its rows with
 * one TextView per shipping choice that the sale page's ShippingTypeDefList allows. Each row shows
 * the choice's title followed by a fee label from fee, which compares the sale page price against
 * the choice's OverPrice threshold. init must run before bindShipping, because rows is only set
 * there.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

/**
 * Lists the shipping choices that a sale page offers, with what each costs for it, inside the
 * given container.
 */
final class ShippingInfoView {
    private final LinearLayout container;
    private final Context context;
    private final SalePageInfo salePage;
    private LinearLayout rows;

    ShippingInfoView(LinearLayout container, Context context, SalePageInfo salePage) {
        this.container = container;
        this.context = context;
        this.salePage = salePage;
    }

    void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.g2_shipping_info, container, false);
        rows = (LinearLayout) view.findViewById(R.id.g2_shipping_info_rows);
        container.addView(view);
    }

    void bindShipping(ShopShipping shipping) {
        // Clears the earlier rows, so binding again does not duplicate them.
        rows.removeAllViews();
        if (shipping.Data != null) {
            for (ShopShipping.Shipping item : shipping.Data) {
                // A null type list on the sale page hides every choice; otherwise a choice is
                // listed only if its TypeDef is in the list.
                if (salePage.data.ShippingTypeDefList == null || !salePage.data.ShippingTypeDefList.contains(item.TypeDef)) {
                    continue;
                }
                TextView row = new TextView(context);
                row.setText(item.Title + "  " + fee(item));
                row.setPadding(0, 8, 0, 8);
                rows.addView(row);
            }
        }
    }

    /** Free, a fixed fee, or free from a price on (OverPrice): then the fee applies below it. */
    private String fee(ShopShipping.Shipping item) {
        String fee = context.getString(R.string.currency_symbol) + PriceFormatter.format(item.Fee);
        // FeeTypeDef must name a ShippingFeeType constant, because valueOf throws for any other
        // string.
        switch (ShippingFeeType.valueOf(item.FeeTypeDef)) {
            case Free:
                return context.getString(R.string.shipping_free);
            case OverPrice:
                // The comparison is >=: with OverPrice 1000, a price of 1000 shows free, while a
                // price of 800 shows the fee plus the free-over note for 1000.
                return salePage.data.Price >= item.OverPrice ? context.getString(R.string.shipping_free)
                        : fee + context.getString(R.string.shipping_free_over, PriceFormatter.format(item.OverPrice));
            default:
                return fee;
        }
    }
}
