/*
 * Holds a mixed list of row objects and maps each one, by its class, to a view type: SalePageList
 * to an item row, OptionRow to the store row, InstallmentShopInstallment to an installment row,
 * and anything else to the e-coupon row. Every row except the item row shares the g2_cart_choice
 * layout, with a label and a value. Every tap is passed to fragment, which holds the cart edits
 * (changeQty, remove, pickStore) and the installment listener, so fragment must be set before any
 * bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.installment.InstallmentShopInstallment;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's rows: the pickup store row (OptionRow), the e-coupon row (the cart's data), a row of
 * each kind of installment plans (InstallmentViewHolder) and each sale page line (option, price,
 * quantity buttons, remove, its promotion hints and gifts).
 */
public final class ShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; any object that is not a SalePageList, OptionRow or
     * InstallmentShopInstallment must be a ShoppingCartData, because the fallback branch casts it
     * to one.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Every bind reads it for strings, cart actions and the installment listener.
     */
    ShoppingCartFragment fragment;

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

        /**
         * Receives the holder itself, whose shopInstallment field was set in onBindViewHolder.
         */
        void onInstallmentClick(InstallmentViewHolder installmentViewHolder);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Types 0, 1 and 3 are matched by class and 2 is the fallback, so any row matching none of
        // them is treated as the e-coupon row.
        return item instanceof SalePageList ? 0 : item instanceof OptionRow ? 1 : item instanceof InstallmentShopInstallment ? 3 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ViewHolder(inflater.inflate(R.layout.g2_cart_item, parent, false));
        }
        View choice = inflater.inflate(R.layout.g2_cart_choice, parent, false);
        // Types 1 and 2 share an anonymous plain holder because onBindViewHolder sets all of their
        // content; type 3 needs an InstallmentViewHolder to carry its plan.
        return viewType == 3 ? new InstallmentViewHolder(choice) : new RecyclerView.ViewHolder(choice) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Item rows are told apart by holder class, store rows by item class and installment rows
        // by holder class; the last branch assumes a ShoppingCartData.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind((SalePageList) item);
            return;
        }
        TextView label = (TextView) holder.itemView.findViewById(R.id.g2_cart_choice_label);
        TextView value = (TextView) holder.itemView.findViewById(R.id.g2_cart_choice_value);
        if (item instanceof OptionRow) {
            SelectedOption option = ((OptionRow) item).option;
            label.setText(R.string.g2_cart_store);
            value.setText(option == null ? fragment.getString(R.string.g2_cart_store_none) : option.name);
            // Listeners are set again on every bind, because a recycled holder would otherwise
            // keep the handler of the row it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.pickStore();
                }
            });
        } else if (holder instanceof InstallmentViewHolder) {
            final InstallmentViewHolder installment = (InstallmentViewHolder) holder;
            installment.shopInstallment = (InstallmentShopInstallment) item;
            InstallmentShopInstallmentList plans = installment.shopInstallment.getInstallmentType();
            // The label depends only on whether the plans carry interest.
            label.setText(plans.isHasInterest() ? R.string.last_installment_interest : R.string.last_installment_no_interest);
            List<String> periods = new ArrayList<>();
            for (InstallmentShopInstallmentList.Plan plan : plans.getPlanList()) {
                periods.add(String.valueOf(plan.Periods));
            }
            // Joins the periods with an ideographic comma, so plans of 3, 6 and 12 give "3、6、12"
            // inside installment_periods.
            value.setText(fragment.getString(R.string.installment_periods, TextUtils.join("、", periods)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.listener.onInstallmentClick(installment);
                }
            });
        } else {
            ShoppingCartData data = (ShoppingCartData) item;
            label.setText(R.string.g2_cart_ecoupon);
            // A positive ECouponDiscount fills the used text with that amount; zero or a negative
            // value shows the none text instead.
            value.setText(data.getECouponDiscount() > 0
                    ? fragment.getString(R.string.g2_cart_ecoupon_used, data.getECouponDiscount())
                    : fragment.getString(R.string.g2_cart_ecoupon_none));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the e-coupon screen through IntentBuilder, from the fragment's
                    // activity.
                    IntentBuilder.create(ShoppingCartECouponFragment.class).start(fragment.getActivity());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView option;
        final TextView price;
        final TextView qty;
        final LinearLayout promotions;
        final GiftListView gifts;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.g2_cart_item_title);
            option = (TextView) itemView.findViewById(R.id.g2_cart_item_option);
            price = (TextView) itemView.findViewById(R.id.g2_cart_item_price);
            qty = (TextView) itemView.findViewById(R.id.g2_cart_item_qty);
            promotions = (LinearLayout) itemView.findViewById(R.id.g2_cart_item_promotions);
            gifts = (GiftListView) itemView.findViewById(R.id.g2_cart_item_gifts);
        }

        void bind(final SalePageList line) {
            title.setText(line.getTitle());
            option.setText(line.getSkuPropertyName());
            price.setText(itemView.getContext().getString(R.string.g2_cart_item_price, line.getPrice(), line.getQty()));
            qty.setText(String.valueOf(line.getQty()));
            // Minus is disabled at a quantity of 1, so this button never asks for 0; plus has no
            // limit here, and changeQty gets the raw value.
            itemView.findViewById(R.id.g2_cart_item_minus).setEnabled(line.getQty() > 1);
            itemView.findViewById(R.id.g2_cart_item_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new quantity is computed from line when the button is clicked, not when
                    // it was bound.
                    fragment.changeQty(line, line.getQty() - 1);
                }
            });
            itemView.findViewById(R.id.g2_cart_item_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.changeQty(line, line.getQty() + 1);
                }
            });
            itemView.findViewById(R.id.g2_cart_item_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.remove(line);
                }
            });
            // Removes the hints left by the line this recycled holder showed before.
            promotions.removeAllViews();
            if (line.getPromotionList() != null) {
                for (SalePagePromotionList promotion : line.getPromotionList()) {
                    PromotionItemView hint = new PromotionItemView(itemView.getContext());
                    hint.setupActivityItemViewData(promotion, fragment);
                    promotions.addView(hint);
                }
            }
            // A null gift list becomes an empty one, so setupGiftView always gets a list.
            gifts.setupGiftView(line.getGiftList() == null
                    ? new ArrayList<SalePageGiftList>() : line.getGiftList());
        }
    }
}
