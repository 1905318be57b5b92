/*
 * Click handler for one promotion row. It records an analytics event, then reports the promotion
 * id and a promotion type name to the cart callback. The type name is chosen from the promotion's
 * condition and discount types.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

final class PromotionClickListener implements View.OnClickListener {

    private PromotionItemView owner;
    private SalePagePromotionList promotion;
    private ShoppingCartAdapter.PromotionCallback callback;

    PromotionClickListener(PromotionItemView owner, SalePagePromotionList promotion, ShoppingCartAdapter.PromotionCallback callback) {
        this.owner = owner;
        this.promotion = promotion;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        final String conditionType = promotion.getPromotionConditionTypeDef();
        final String discountType = promotion.getPromotionConditionDiscountTypeDef();

        AnalyticsHelper.trackEvent("\u8cfc\u7269\u8eca", "btn_press", "\u5546\u54c1\u5c0d\u61c9\u6d3b\u52d5\u6587\u5b57\u63d0\u793a");

        // Checks run in order and the first match wins. ReachQty combined with FixedPrice reports
        // ReachQty before either PromotionUtils check is tried. A promotion that matches none of
        // the three reports nothing, although the event has already been tracked.
        boolean reachNumberOfItemTotalPrice = "ReachQty".equals(conditionType)
                && "FixedPrice".equals(discountType);

        if (reachNumberOfItemTotalPrice) {
            callback.onPromotionSelected(promotion.getPromotionId(), PromotionTypeDef.ReachQty.name());
        } else if (PromotionUtils.isTotalPriceDiscount(conditionType, discountType)) {
            callback.onPromotionSelected(promotion.getPromotionId(), PromotionTypeDef.TotalPrice.name());
        } else if (PromotionUtils.isTotalQtyDiscount(conditionType, discountType)) {
            callback.onPromotionSelected(promotion.getPromotionId(), PromotionTypeDef.TotalQty.name());
        }
    }
}
