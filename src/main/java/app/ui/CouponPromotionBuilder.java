/*
 * Picks the coupons and promotions whose start and end window contains the current time. It either
 * copies them into caller lists or turns each one into a styled PromotionBannerItem inside an
 * IndicatorView. Coupons are first narrowed to e-coupon types by filterECoupons, which runs
 * ECouponFilter through commons-collections select on a copy of the source list. Promotions are
 * ordered by PromotionUtils.sortPromotions. In both entry points coupons are handled before
 * promotions, and each reports whether anything remained. buildPromotionItems keeps its filtered
 * lists in fields, so each call replaces the previous ones.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.collections.CollectionUtils;

/**
 * The class helps creating coupon and promotion views.
 */
public final class CouponPromotionBuilder {
    /**
     * Hold the coupons and promotions of the latest buildPromotionItems call; both are rebuilt on
     * every call.
     */
    private ArrayList<ECouponDetail> couponList;
    private ArrayList<Promotion> promotionList;
    private CouponTypeChecker couponTypeChecker;

    public CouponPromotionBuilder() {

    }

    /**
     * Fill in the coupon and promotion lists.
     * @param introduceEntity
     *            This introduce entity to read data from.
     * @param couponListR
     *            The list of coupons.
     * @param promotionListR
     *            The list of promotions.
     * @return false if no coupons and promotions are available.
     */
    public boolean collectFromShopIntroduce(ShopIntroduceEntity introduceEntity,
                                            ArrayList<ECouponDetail> couponListR,
                                            ArrayList<Promotion> promotionListR) {
        this.couponTypeChecker = new CouponTypeChecker();

        // for ECoupon
        ArrayList<ECouponDetail> coupons = filterECoupons(introduceEntity.ECouponList);
        for (ECouponDetail coupon : coupons) {
            long startTime;
            long endTime;
            startTime = coupon.StartDateTime.getTimeLong();
            endTime = coupon.EndDateTime.getTimeLong();
            long currentTime = new Date().getTime();
            // The window is inclusive at both ends: with start 1000 and end 2000 ms, a current
            // time of exactly 2000 keeps the coupon and 2001 drops it. The clock is read again for
            // each item.
            boolean isValidTime = startTime <= currentTime && currentTime <= endTime;
            if (isValidTime) {
                couponListR.add(coupon);
            }
        }

        // for promotion
        ArrayList<Promotion> promotions = PromotionUtils.sortPromotions(introduceEntity.PromotionList);
        // Promotions are appended in the order sortPromotions returns, after all coupons.
        for (Promotion promotion : promotions) {
            long startTime;
            long endTime;
            startTime = promotion.StartTime.getTimeLong();
            endTime = promotion.EndTime.getTimeLong();
            long currentTime = new Date().getTime();
            boolean isValidTime = startTime <= currentTime && currentTime <= endTime;
            if (isValidTime) {
                promotionListR.add(promotion);
            }
        }
        // The caller's lists are appended to, not cleared, so items they already held also make
        // this true.
        return !couponListR.isEmpty() || !promotionListR.isEmpty();
    }

    /**
     * 為了tag UI，而寫的預設參數
     * @param tagView   這個Tag的View
     * @param labelText 要顯示在Tag裡面的文字
     */
    public static void styleTag(TagView tagView, String labelText) {
        // Black and white tag colors come from the app resources, while the background is the raw
        // color int -657931.
        tagView.setTagColors(TorlaNixApplication.getAppResources().getColor(android.R.color.black),
                TorlaNixApplication.getAppResources().getColor(android.R.color.white));
        tagView.setTagText(labelText);
        tagView.setTagTextColor(TorlaNixApplication.getAppResources().getColor(android.R.color.white));
        tagView.setTitleTextColor(TorlaNixApplication.getAppResources().getColor(android.R.color.black));
        tagView.setBackgroundColor(-657931);
    }

    /**
     * Add coupon items and promotion items into a linear layout.
     * @param indicatorView The indicator view that holds added items.
     * @param data The whole data with promotions and coupons.
     * @param activity The main activity for binding fragments.
     * @return false if no coupons and promotions are available.
     */
    public boolean buildPromotionItems(IndicatorView indicatorView, SalePageData data,
                                   FragmentActivity activity) {
        this.couponTypeChecker = new CouponTypeChecker();

        // Cleared first so repeated calls don't stack rows from an earlier build.
        indicatorView.removeAllViews();
        indicatorView.setIndicatorGravity(IndicatorView.Gravity.CENTER);

        this.couponList = new ArrayList<>();
        // Only the first ECoupons group is read; a null or empty ECoupons leaves the coupon list
        // empty.
        if (data.ECoupons != null && data.ECoupons.size() > 0) {
            this.couponList = filterECoupons(data.ECoupons.get(0).ECouponList);
        }

        this.promotionList = PromotionUtils.sortPromotions(data.Promotions);

        if (this.couponList != null && this.couponList.size() > 0) {
            int size = this.couponList.size();
            for (int i = 0; i < size; i++) {
                ECouponDetail couponGroup = this.couponList.get(i);
                long startTime;
                long endTime;

                startTime = couponGroup.StartDateTime.getTimeLong();
                endTime = couponGroup.EndDateTime.getTimeLong();
                long currentTime = new Date().getTime();
                boolean isValidTime = startTime <= currentTime && currentTime <= endTime;
                // Coupon rows get the fixed e-coupon tag text and an arrow image, and their click
                // strategy receives the whole coupon.
                if (isValidTime) {
                    PromotionBannerItem itemView = new PromotionBannerItem(activity);
                    styleItem(itemView, activity.getString(R.string.productplus_ecoupon_tag_wording));
                    itemView.setRightArrowImage(R.drawable.custom_ic_arrow);
                    itemView.setTitle(this.couponList.get(i).EcouponWording);
                    itemView.setClickStrategy(new BannerClickStrategy.CouponClickStrategy(indicatorView,
                            activity, this.couponList.get(i)));
                    indicatorView.addView(itemView);
                }
            }
        }
        if (this.promotionList != null && this.promotionList.size() > 0) {
            for (Promotion promotion : this.promotionList) {
                long startTime;
                long endTime;

                startTime = promotion.StartTime.getTimeLong();
                endTime = promotion.EndTime.getTimeLong();
                long currentTime = new Date().getTime();
                boolean isValidTime = startTime <= currentTime && currentTime <= endTime;
                // Promotion rows are tagged with a discount label built from the condition type
                // and discount type, and their click strategy receives only the promotion id.
                if (isValidTime) {
                    PromotionBannerItem itemView = new PromotionBannerItem(activity);
                    String promotionText = PromotionUtils.getDiscountLabel(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType);
                    styleItem(itemView, promotionText);
                    itemView.setTitle(promotion.Title);
                    itemView.setClickStrategy(new BannerClickStrategy.PromotionClickStrategy(indicatorView, activity, promotion.Id));
                    indicatorView.addView(itemView);
                }
            }
        }

        // Counts the views actually added, so lists whose items all fall outside their windows
        // give false.
        return indicatorView.getChildCount() > 0;
    }

    /**
     * Same look as styleTag, except the tag's second color is -657931 rather than white.
     */
    static void styleItem(PromotionBannerItem promotionItemView, String labelText) {
        promotionItemView.setTagColors(TorlaNixApplication.getAppResources().getColor(android.R.color.black),
                -657931);
        promotionItemView.setTagText(labelText);
        promotionItemView.setTagTextColor(TorlaNixApplication.getAppResources().getColor(android.R.color.white));
        promotionItemView.setTitleTextColor(TorlaNixApplication.getAppResources().getColor(android.R.color.black));
        promotionItemView.setBackgroundColor(-657931);
    }


    /**
     * 過濾出合適的 ECoupon List 達到傳入一個Coupon List，將要的回傳
     */
    private ArrayList<ECouponDetail> filterECoupons(ArrayList<ECouponDetail> list) {
        // A null source yields an empty list, so callers iterate without null checks. The copy
        // leaves the input untouched, and select gathers the items whose TypeDef passes
        // isECouponType; the result is cast to ArrayList.
        if (list != null) {
            ArrayList<ECouponDetail> array = new ArrayList<>();
            array.addAll(list);
            return (ArrayList<ECouponDetail>) CollectionUtils.select(array, new ECouponFilter(this));
        } else {
            return new ArrayList<>();
        }
    }
}
