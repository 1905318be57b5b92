package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * The coupons and promotions shown in a sale page's banner.
 */
public class BannerData {
    Content content;

    public static class Content {
        ArrayList<ECouponDetail> coupons;
        ArrayList<Promotion> promotions;
    }
}
