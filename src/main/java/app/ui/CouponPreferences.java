package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The coupon flags of the shared preferences, and when the home page may offer a shareable
 * e-coupon: at most once a day, each coupon once.
 */
public final class CouponPreferences {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public SharedPreferences preferences;

    public CouponPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    /** True when the first shop has coupons and no coupon pop-up was shown in the last day. */
    public boolean canShowECouponDialog(ECouponShopECouponList list) {
        return list != null && list.ShopECouponList != null && list.ShopECouponList.size() > 0
                && System.currentTimeMillis() - this.preferences.getLong("com.ecouponshare.last.trigger", 0) >= DAY_MILLIS;
    }

    /** The index of the first coupon of the first shop not offered before, or -1. */
    public int getECouponIndex(ECouponShopECouponList list) {
        List<ECouponDetail> coupons = list.ShopECouponList.get(0).ECouponList;
        Set<String> shown = this.preferences.getStringSet("com.ecouponshare.shown", new HashSet<String>());
        for (int i = 0; coupons != null && i < coupons.size(); i++) {
            if (!shown.contains(String.valueOf(coupons.get(i).Id))) {
                return i;
            }
        }
        return -1;
    }

    /** Records the coupon that getECouponIndex picks as offered. */
    public void markECouponShown(ECouponShopECouponList list) {
        int index = getECouponIndex(list);
        if (index >= 0) {
            Set<String> shown = new HashSet<>(this.preferences.getStringSet("com.ecouponshare.shown", new HashSet<String>()));
            shown.add(String.valueOf(list.ShopECouponList.get(0).ECouponList.get(index).Id));
            this.preferences.edit().putStringSet("com.ecouponshare.shown", shown).commit();
        }
    }
}
