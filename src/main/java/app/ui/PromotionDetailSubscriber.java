package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

/**
 * Puts the page that fits the promotion into the promotion screen: the reach-quantity page for
 * total price/quantity discounts, the promotion detail page for the others.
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
        if (data != null && PromotionActivity.isTotalDiscountPromotion(activity,
                data.getPromotionConditionType(), data.getPromotionConditionDiscountType())) {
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
