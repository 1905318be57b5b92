/*
 * Receives the member statuses after the e-coupon list loads. It fills the list adapter with the
 * coupons of every shop group from fragment.shopECouponList and attaches the statuses when they
 * are present. It then asks the fragment to take any coupon its arguments request.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import java.util.ArrayList;
import java.util.HashMap;

final class ECouponStatusSubscriber extends NetworkErrorSubscriber {
    private ECouponListFragment fragment;
    private boolean isRefresh;

    ECouponStatusSubscriber(ECouponListFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onNext(Object response) {
        ECouponStatusList statusList = (ECouponStatusList) response;
        // Only a pull-to-refresh load stops the swipe spinner; the progress bar is hidden for both
        // kinds of load.
        if(isRefresh) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        this.fragment.progressBar.setVisibility(View.GONE);
        // Both branches list the coupons of every shop group. Without member statuses the
        // adapter's statusMap is left as it was.
        ArrayList<ECouponDetail> details = new ArrayList<>();
        for (ECouponShopECoupon shopECoupon : this.fragment.shopECouponList.ShopECouponList) {
            details.addAll(shopECoupon.ECouponList);
        }
        if(statusList == null || statusList.MemberECouponStatusList == null) {
            this.fragment.couponAdapter.details = details;
            this.fragment.couponAdapter.notifyDataSetChanged();
        } else {
            // The adapter looks statuses up by coupon id as text, as toStatusMap builds them.
            HashMap<String, ECouponMemberECouponStatusList> statusMap = ECouponListFragment.toStatusMap(statusList);
            this.fragment.couponAdapter.details = details;
            this.fragment.couponAdapter.statusMap = statusMap;
            this.fragment.couponAdapter.notifyDataSetChanged();
        }
        // This must come after the adapter holds the new details, because takeRequestedCoupon
        // searches couponAdapter.details.
        this.fragment.takeRequestedCoupon();
    }
}
