package app.ui;

import android.os.Bundle;

/** The coupon list row: the member's own coupons. */
public final class MenuItemCoupon extends MenuItemWithFragment {
    public MenuItemCoupon(String title) {
        super(title, R.drawable.selector_network_sidebar_coupon_icon, PhpCouponListFragment.class.getName(), bundle());
    }

    /** The member's own coupons. */
    private static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putString(PhpCouponListFragment.ARG_TYPE, "com.torlanix.coupon.myList");
        return bundle;
    }
}
