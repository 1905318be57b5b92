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

    /** Opens the coupon's page. */
    static final class CouponClickStrategy implements View.OnClickListener {
        private final FragmentActivity activity;
        private final ECouponDetail coupon;

        CouponClickStrategy(IndicatorView banner, FragmentActivity activity, ECouponDetail coupon) {
            this.activity = activity;
            this.coupon = coupon;
        }

        @Override
        public void onClick(View v) {
            ActivityNavigator.buildCouponPage(coupon.Id, false, false).start(activity);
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
