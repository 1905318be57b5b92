/*
 * RxJava mapping step that takes the shop coupon list response, stores it on the fragment and
 * switches between the progress, empty and list views. A usable list is filtered, saved through
 * ECouponListHelper when it differs, and turned into the next request for member coupon statuses.
 * An empty or failed response shows the empty view and maps to Observable.empty(), so nothing
 * follows it in the chain.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.apache.commons.collections.CollectionUtils;

import rx.Observable;
import rx.functions.Func1;

final class ECouponListMapper implements Func1 {

    private ECouponListFragment fragment;
    private boolean refresh;

    ECouponListMapper(ECouponListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final Object call(Object o) {
        // Get ECoupon List
        this.fragment.shopECouponList = (ECouponShopECouponList) o;

        // A null response or any return code other than API0001 goes to the failure branch at the
        // end.
        if (fragment.shopECouponList != null && ApiReturnCode.API0001.toString().equals(fragment.shopECouponList.ReturnCode)) {

            // The first null check repeats the outer one. A missing or zero-length ShopECouponList
            // counts as empty and falls through to Observable.empty().
            if (this.fragment.shopECouponList == null || this.fragment.shopECouponList.ShopECouponList == null || this.fragment.shopECouponList.ShopECouponList.size() <= 0) {
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.emptyView.setVisibility(View.VISIBLE);
                this.fragment.recyclerView.setVisibility(View.GONE);
            } else {
                this.fragment.recyclerView.setVisibility(View.VISIBLE);
                this.fragment.emptyView.setVisibility(View.GONE);

                ECouponListHelper helper = new ECouponListHelper(fragment.getActivity());

                // Remove unwanted coupon
                CouponTypeChecker couponTypeHelper = this.fragment.couponTypeHelper;
                // filteredList is the same object as the fragment's list, so both filters below
                // change it in place, and the later assignment back leaves the reference
                // unchanged.
                ECouponShopECouponList filteredList = this.fragment.shopECouponList;
                for (ECouponShopECoupon shopECoupon : filteredList.ShopECouponList) {
                    // Coupons inside each shop are filtered before the shops, so
                    // ECouponNotEmptyPredicate sees the already filtered lists.
                    CollectionUtils.filter(shopECoupon.ECouponList, new ECouponPredicate(couponTypeHelper));
                }
                // Shops are kept or dropped by ECouponNotEmptyPredicate after their own coupons
                // have been filtered.
                CollectionUtils.filter(filteredList.ShopECouponList, new ECouponNotEmptyPredicate(couponTypeHelper));
                this.fragment.shopECouponList = filteredList;

                // Writing happens only when the helper reports that the filtered list differs from
                // what it holds.
                if (helper.isChanged(this.fragment.shopECouponList)) {
                    helper.save(this.fragment.shopECouponList);
                }

                // Logged-in members send their profile id, or an empty string when no profile is
                // loaded. Guests send "0". The eligible ids are read after the filtered list has
                // been stored on the fragment.
                if (MemberManager.isLoggedIn()) {
                    String couponIds = this.fragment.getEligibleCouponIds();
                    return TorlaNixApiClient.fetchMemberECouponStatusList(couponIds, MemberManager.getProfile() != null ? MemberManager.getProfile().getId() : "");
                } else {
                    String couponIds = this.fragment.getEligibleCouponIds();
                    return TorlaNixApiClient.fetchMemberECouponStatusList(couponIds, "0");
                }
            }
        } else {
            this.fragment.progressBar.setVisibility(View.GONE);
            this.fragment.emptyView.setVisibility(View.VISIBLE);
            this.fragment.recyclerView.setVisibility(View.GONE);
            // The visibility changes above are applied first, then showNoCouponView runs with the
            // same fragment.
            ECouponListFragment.showNoCouponView(this.fragment);
        }

        // Only the empty and failure paths reach here. The status-fetch path returns earlier and
        // does not touch the refresh indicator.
        if (this.refresh) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }

        // Mapping to an empty observable ends the chain without emitting anything further.
        return Observable.empty();
    }
}
