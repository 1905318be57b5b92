/*
 * Opens the coupon detail screen when a coupon in the list is tapped. It passes the coupon id and,
 * when the list's arguments carry it, the home-button flag to the detail screen through a content
 * redirect.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.php.PhpCouponItem;

final class CouponItemClickListener implements PhpCouponAdapter.ItemClickListener {
    private PhpCouponListFragment fragment;

    CouponItemClickListener(PhpCouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(PhpCouponItem couponItem) {
        {
            Bundle bundle = new Bundle();
            bundle.putInt("com.torlanix.coupon.couponId", couponItem.id);
            // Arguments may be null, and the flag is copied only when its key is present, so a
            // missing key stays missing in the detail extras instead of turning into false.
            if (fragment.getArguments() != null) {
                if (fragment.getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
                    bundle.putBoolean("com.torlanix.extra.loadHomeBtn", this.fragment.getArguments().getBoolean("com.torlanix.extra.loadHomeBtn"));
                }
            }

            // Coupons in the member's own list always open; in any other list the coupon must pass
            // couponIsAvailable, and otherwise the tap does nothing.
            if (this.fragment.couponType.equals("com.torlanix.coupon.myList") || new CouponUtil().couponIsAvailable(couponItem.coupon)) {
                RedirectBuilder redirect = new RedirectBuilder();
                redirect.fragmentClass = CouponDetailFragment.class;
                redirect.action = "com.torlanix.CONTENT_REDIRECT";
                redirect.contentLayoutId = R.layout.activity_base_menu;
                redirect.toolbarLayoutId = R.layout.toolbar_default;
                redirect.extras = bundle;
                redirect.start(this.fragment.getActivity());
            }
        }
    }
}
