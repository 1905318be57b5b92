package app.ui;

import android.content.Context;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

/**
 * Keeps the ids of the last e-coupon list shown in the coupon preferences.
 */
final class ECouponListHelper {
    private static final String KEY = "com.ecoupon.list.ids";
    private CouponPreferences preferences;

    ECouponListHelper(Context context) {
        this.preferences = new CouponPreferences(context);
    }

    /** True when the list's ids differ from the saved ones. */
    boolean isChanged(ECouponShopECouponList list) {
        return !ids(list).equals(preferences.preferences.getString(KEY, null));
    }

    void save(ECouponShopECouponList list) {
        preferences.preferences.edit().putString(KEY, ids(list)).commit();
    }

    private static String ids(ECouponShopECouponList list) {
        StringBuilder ids = new StringBuilder();
        for (ECouponShopECoupon shopECoupon : list.ShopECouponList) {
            for (ECouponDetail detail : shopECoupon.ECouponList) {
                ids.append(detail.Id).append(',');
            }
        }
        return ids.toString();
    }
}
