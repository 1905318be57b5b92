package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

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
        if(isRefresh) {
            // Only a swipe refresh started the indicator, so only a swipe refresh stops it.
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        this.fragment.progressBar.setVisibility(View.GONE);
        // Both branches list only the first shop group's coupons. Without member statuses the
        // adapter's statusMap is left as it was.
        if(statusList == null || statusList.MemberECouponStatusList == null) {
            this.fragment.couponAdapter.details = this.fragment.shopECouponList.ShopECouponList.get(0).ECouponList;
            this.fragment.couponAdapter.notifyDataSetChanged();
        } else {
            HashMap<String, ECouponMemberECouponStatusList> statusMap = ECouponListFragment.toStatusMap(statusList);
            this.fragment.couponAdapter.details = this.fragment.shopECouponList.ShopECouponList.get(0).ECouponList;
            // The adapter finds each coupon's status by its id as a string.
            this.fragment.couponAdapter.statusMap = statusMap;
            this.fragment.couponAdapter.notifyDataSetChanged();
        }

    }
}
