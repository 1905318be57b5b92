/*
 * Wraps each promotion of the reply in a PromotionInfo, in list order, inside the constructor;
 * getItems hands back that same list, not a copy, so changes made through it reach the builder.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.discount.PromotionDiscountList;

import java.util.ArrayList;

/**
 * Turns one page of the promotion list into the adapter's rows.
 */
final class PromotionItemsBuilder {
    private final ArrayList<PromotionInfo> items = new ArrayList<>();

    PromotionItemsBuilder(PromotionDiscount discount) {
        for (PromotionDiscountList promotion : discount.getData().getPromotionList()) {
            items.add(new PromotionInfo(promotion));
        }
    }

    ArrayList<PromotionInfo> getItems() {
        return items;
    }
}
