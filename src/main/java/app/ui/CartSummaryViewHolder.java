/*
 * Binds one promotion summary row from a cart and a promotion list. The row shows three parts: a
 * horizontal strip of the cart's sale pages that belong to the promotion, one badge per qualifying
 * condition, and the promotion's total quantity and payment. The constructor builds the strip, its
 * layout manager, spacing and adapter once. Each bind replaces the strip's data and rebuilds the
 * badges from scratch.
 */
package app.ui;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.CalculatedCondition;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CartSummaryViewHolder extends BindableViewHolder {

    private final TextView totalQtyText;
    private TextView totalPaymentText;
    private RecyclerView recyclerView;
    private final LinearLayout promotionContainer;
    private ReachQtySalePageAdapter adapter;
    private LayoutInflater inflater;

    public CartSummaryViewHolder(View itemView) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        recyclerView = (RecyclerView) itemView.findViewById(R.id.reach_qty_sale_pages_list);
        promotionContainer = (LinearLayout) itemView.findViewById(R.id.reach_qty_promotion_list);
        totalPaymentText = (TextView) itemView.findViewById(R.id.reach_qty_total_price);

        // A horizontal linear layout makes the matching sale pages scroll sideways inside the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Adds start padding before the first cell and end padding after every cell.
        recyclerView.addItemDecoration(new FirstItemPaddingDecoration());

        adapter = new ReachQtySalePageAdapter();
        recyclerView.setAdapter(adapter);

        totalQtyText = (TextView) itemView.findViewById(R.id.reach_qty_total_qty);
    }

    @Override
    public final void bind(Object item) {
        // The bound object is cast to ReachQtySummaryItem, so whatever the adapter passes for a
        // summary row must be one, or the cast throws.
        ReachQtySummaryItem uiSummary = (ReachQtySummaryItem) item;

        // Badges are inflated anew on every bind, so the old ones are removed first; otherwise a
        // recycled holder would keep the previous cart's badges as well.
        promotionContainer.removeAllViews();
        ShoppingCartV4 cart = uiSummary.cart;
        ReachQtyPromotionList promotionList = uiSummary.promotionList;

        // Ids are compared as strings and kept in a set, so each cart sale page is checked in
        // constant time, and duplicate promotion ids collapse into one entry.
        Set<String> salePageIdSet = new HashSet<>();
        for (Long salePageId : promotionList.getSalePageIdList()) {
            salePageIdSet.add(salePageId.toString());
        }

        // Order follows the cart, not the promotion's id list. For example, promotion ids [12, 15]
        // against cart pages 12, 20, 15 give a strip of 12 then 15.
        List<SalePageList> salePageLists = new ArrayList<>();
        List<SalePageGroupList> salePageGroupLists = cart.getShoppingCartData().getSalePageGroupList();
        for (SalePageGroupList salePageGroupList : salePageGroupLists) {
            for (SalePageList salePageList : salePageGroupList.getSalePageList()) {
                if (salePageIdSet.contains(salePageList.getSalePageId().toString())) {
                    salePageLists.add(salePageList);
                }
            }
        }
        // The strip's list is replaced wholesale, and the adapter is told to redraw everything.
        adapter.salePages = salePageLists;
        adapter.notifyDataSetChanged();

        List<CalculatedCondition> conditions = promotionList.getCalculatedConditions();
        for (CalculatedCondition condition : conditions) {
            // With attachToRoot set to false, the badge takes the container's layout params but is
            // added only if one of the cases below matches.
            View conditionView = inflater.inflate(R.layout.view_reach_qty_promotion_price_badge,
                                                  promotionContainer,
                                                  false);
            TextView conditionQty = (TextView) conditionView.findViewById(R.id.reach_qty_condition_qty);
            TextView conditionPrice = (TextView) conditionView.findViewById(R.id.reach_qty_condition_price);

            // Only two kinds of condition get a badge: a nonzero id that is matched, and id 0 with
            // a nonzero quantity. Any other, such as a nonzero unmatched id or id 0 with quantity
            // 0, is inflated but never added.
            if (condition.getId() != 0 && condition.getIsMatched()) {
                conditionQty.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_product_conditions, 0, 0, 0);
                DrawableUtil.setCompoundDrawableColor(conditionQty, Color.parseColor("#428bca"), Color.parseColor("#428bca"));

                // "$%,.0f" groups thousands in the default locale and rounds away the decimals, so
                // 1234.5 becomes "$1,235". The quantity is printed with the 件 suffix, so 3 becomes
                // "3件".
                conditionPrice.setText(String.format("$%,.0f", condition.getTotalPayment()));
                conditionQty.setText(String.format("%d件", condition.getSalePageTotalQty()));

                promotionContainer.addView(conditionView);
            } else if (condition.getId() == 0 && condition.getSalePageTotalQty() != 0) {
                // In this case the badge uses a grey missing icon and shows a grey 未符合優惠 text
                // where the price would be.
                conditionQty.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_product_conditions_missing, 0, 0, 0);
                DrawableUtil.setCompoundDrawableColor(conditionQty, Color.parseColor("#bcbcbc"), Color.parseColor("#bcbcbc"));

                CharSequence missingConditionText = new ColoredText(new TextSpanBuilder("未符合優惠"),
                        Color.parseColor("#666666")).build();
                conditionPrice.setText(missingConditionText);
                conditionQty.setText(String.format("%d件", condition.getSalePageTotalQty()));

                promotionContainer.addView(conditionView);
            }
        }

        // The total quantity is printed as "共" followed by the count and "件".
        totalQtyText.setText(String.format("共%d件", promotionList.getTotalQty()));

        // The builders wrap from the inside out: the formatted payment text gets size 25, then the
        // red colour, then a style, and build() yields the final CharSequence.
        totalPaymentText.setText(
                new StyleSpanBuilder(
                        new ColoredText(
                                new SizeSpanBuilder(
                                        new TextSpanBuilder(String.format("$%,.0f", promotionList.getTotalPayment())),
                                        25),
                                Color.parseColor("#FF5353")))
                        .build()
        );

    }
}
