/*
 * Fills a PromotionBanner with one page for each coupon and each promotion whose time window
 * contains the current moment. Coupon pages come before promotion pages. Each page gets a label, a
 * title and a click strategy that knows the banner, the activity and its coupon or promotion. The
 * bound BannerData is stored as the view tag, so binding the same object again skips the rebuild.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;
import java.util.Date;

public final class CouponPromotionViewHolder extends LayoutTemplateHolder.ViewHolder {

    private FragmentActivity activity;
    private PromotionBanner banner;

    public CouponPromotionViewHolder(
            FragmentActivity activity,
            ViewPager parent,
            PromotionBanner v) {

        super(v, null);

        this.activity = activity;
        this.banner = v;

        this.banner.setIsAutoFlippable(false);
        this.banner.setBackgroundColor(-657931);
        this.banner.setParentViewPager(parent);
    }

    @Override
    public final void bind(RecyclerItem e) {
        CouponPromotionItem d = (CouponPromotionItem) e;

        super.bind(d);

        BannerData bannerData = d.data;
        BannerData.Content content = bannerData.content;

        // Avoid re-render cost since list data is not changed.
        if (this.itemView.getTag() == bannerData) {
            // The tag is compared by reference: only the very same BannerData object is skipped,
            // and a new object with equal contents still triggers a rebuild.
            return;
        }

        ArrayList<ECouponDetail> coupons = content.coupons;
        ArrayList<Promotion> promotions = content.promotions;
        // The holder is reused across rows, so pages left from the previous binding are removed
        // first.
        this.banner.removeAllViews();
        this.banner.setIndicatorGravity(PromotionBanner.IndicatorGravity.CENTER);
        // A null or empty coupon list adds no pages.
        if (coupons != null && coupons.size() > 0) {
            int size = coupons.size();
            for (int i = 0; i < size; i++) {
                ECouponDetail coupon = coupons.get(i);
                long start = coupon.StartDateTime.getTimeLong();
                long end = coupon.EndDateTime.getTimeLong();
                long now = new Date().getTime();
                // Both ends are inclusive. For example, start 100 and end 200 keep the coupon at
                // now 100 and at now 200, but drop it at now 201.
                if (start <= now && now <= end) {
                    PromotionBannerItem item = new PromotionBannerItem(this.activity);
                    // Coupon pages use the fixed ecoupon label, while promotion pages below use a
                    // label taken from their condition and discount types.
                    CouponPromotionBuilder.styleItem(item, this.activity.getString(R.string.ecoupon_banner_label));
                    item.setTitle(coupons.get(i).EcouponWording);
                    item.setClickStrategy(new BannerClickStrategy.CouponClickStrategy(this.banner, this.activity, coupons.get(i)));
                    this.banner.addView(item);
                }
            }
        }
        if (promotions != null && promotions.size() > 0) {
            for (Promotion promotion : promotions) {
                long start = promotion.StartTime.getTimeLong();
                long end = promotion.EndTime.getTimeLong();
                long now = new Date().getTime();
                if (start <= now && now <= end) {
                    PromotionBannerItem item = new PromotionBannerItem(this.activity);
                    CouponPromotionBuilder.styleItem(item,
                            PromotionUtils.getDiscountLabel(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType));
                    item.setTitle(promotion.Title);
                    item.setClickStrategy(new BannerClickStrategy.PromotionClickStrategy(this.banner, this.activity, promotion.Id));
                    this.banner.addView(item);
                }
            }
        }
        // With a single page there is nothing to flip to, so both arrows are hidden. With zero
        // pages this block is skipped.
        if (this.banner.getChildCount() == 1) {
            PromotionBannerItem onlyItem = (PromotionBannerItem) this.banner.getChildAt(0);
            onlyItem.setLeftArrowVisibility(View.GONE);
            onlyItem.setRightArrowVisibility(View.GONE);
        }

        // The tag is set only after the banner is fully built, and it is what the reference check
        // above compares against.
        this.itemView.setTag(bannerData);
    }
}
