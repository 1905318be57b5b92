package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

/**
 * Puts the page that fits the promotion into the promotion screen: the reach-quantity page for a
 * reach-quantity promotion at a fixed price (as the cart's PromotionClickListener tells them
 * apart), the promotion detail page for the others.
 */
final class PromotionDetailSubscriber extends BaseSubscriber<PromotionV2Detail> {
    private final PromotionActivity activity;

    PromotionDetailSubscriber(PromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PromotionV2Detail detail) {
        PromotionV2Data data = detail.getData();
        Bundle args = new Bundle();
        String page;
        if (data != null && "ReachQty".equals(data.getPromotionConditionType())
                && "FixedPrice".equals(data.getPromotionConditionDiscountType())) {
            args.putInt("com.torlanix.shoppingcart.reachqty.promotion.id", activity.promotionId);
            page = ReachQtyPromotionFragment.class.getName();
        } else {
            args.putInt("com.torlanix.promotedetail.promotionid", activity.promotionId);
            args.putBoolean("com.torlanix.promotedetail.isshoppingcart", activity.isShoppingCart);
            page = PromotionDetailFragment.class.getName();
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, Fragment.instantiate(activity, page, args))
                .commitAllowingStateLoss();
    }
}
