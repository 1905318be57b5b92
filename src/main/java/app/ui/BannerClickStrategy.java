package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * What a tap on a banner item opens.
 */
final class BannerClickStrategy {

    private BannerClickStrategy() {
    }

    /** Opens the shop's e-coupons (the e-coupon page's first tab), where the e-coupon is taken. */
    static final class CouponClickStrategy implements View.OnClickListener {
        private final FragmentActivity activity;

        CouponClickStrategy(IndicatorView banner, FragmentActivity activity, ECouponDetail coupon) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            NotifyResolverFactory.page(TargetType.ECoupon.name(), null).start(activity);
        }
    }

    /** Opens the promotion's page. */
    static final class PromotionClickStrategy implements View.OnClickListener {
        private final FragmentActivity activity;
        private final int promotionId;

        PromotionClickStrategy(IndicatorView banner, FragmentActivity activity, int promotionId) {
            this.activity = activity;
            this.promotionId = promotionId;
        }

        @Override
        public void onClick(View v) {
            ActivityNavigator.buildPromotionActivity(promotionId, false).start(activity);
        }
    }
}
