/*
 * Groups the RecyclerView holders of the promotion detail grid with the Listener they share. Each
 * holder only keeps references to its views, found once at creation. The card, header and button
 * holders also keep the Listener passed in. Binding and click wiring happen elsewhere; for
 * example, PromotionSalePageClickListener reads a card holder's listener at click time. The
 * private constructor keeps this grouping class from being instantiated.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * The view holders of the promotion detail grid, one per PromotionListItem view type.
 */
public final class PromotionViewHolders {

    private PromotionViewHolders() {
    }

    /**
     * Told about taps in the promotion detail grid.
     */
    interface Listener {
        void onCartChanged();

        void onSalePageClick(SalePageShort salePage);

        /**
         * One of two onMoreClick overloads; both take the section index. This one also receives
         * the sale pages, and the other receives a ListMode.
         */
        void onMoreClick(int index, ArrayList<SalePageShort> salePages);

        void onMoreClick(int index, ListMode callback);

        boolean isSelected(int salePageId);

        void onInfoClick();
    }

    /** A sale page card: check box, picture, title, price and cart button. */
    static final class SalePageViewHolder extends RecyclerView.ViewHolder {
        final SalePageCheckBox checkBox;
        final ImageView picture;
        final TextView title;
        final TextView price;
        final CartButton cartView;
        /**
         * May be null; PromotionSalePageClickListener checks it and then ignores the click.
         */
        final Listener listener;

        SalePageViewHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;
            // The casts assume the card layout holds these custom views at these ids; any other
            // view type there throws ClassCastException when the holder is created.
            checkBox = (SalePageCheckBox) itemView.findViewById(R.id.g2_promotion_sale_page_check);
            picture = (ImageView) itemView.findViewById(R.id.g2_promotion_sale_page_picture);
            title = (TextView) itemView.findViewById(R.id.g2_promotion_sale_page_title);
            price = (TextView) itemView.findViewById(R.id.g2_promotion_sale_page_price);
            cartView = (CartButton) itemView.findViewById(R.id.g2_promotion_sale_page_cart);
        }
    }

    /** A section header with its "more" link. */
    static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        final PromotionHeaderView header;
        final Listener listener;

        /**
         * The header view is itself the item view, so no lookup is needed.
         */
        HeaderViewHolder(PromotionHeaderView header, Listener listener) {
            super(header);
            this.header = header;
            this.listener = listener;
        }
    }

    /** The promotion's details with its free gifts. */
    static final class PromotionDetailViewHolder extends RecyclerView.ViewHolder {
        final PromotionGiftInfoView view;

        PromotionDetailViewHolder(PromotionGiftInfoView view) {
            super(view);
            this.view = view;
        }
    }

    /** The promotion's rules. */
    static final class PromotionRulesViewHolder extends RecyclerView.ViewHolder {
        final PromotionRulesView view;

        PromotionRulesViewHolder(PromotionRulesView view) {
            super(view);
            this.view = view;
        }
    }

    /** A full-width "see more" button. */
    static final class ButtonViewHolder extends RecyclerView.ViewHolder {
        final Button button;
        final Listener listener;

        /**
         * The Button is the whole item view.
         */
        ButtonViewHolder(Button button, Listener listener) {
            super(button);
            this.button = button;
            this.listener = listener;
        }
    }
}
