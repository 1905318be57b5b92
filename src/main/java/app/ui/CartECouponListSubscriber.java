/*
 * Receives the e-coupon list as raw JSON, hides the fragment's progress view, parses the JSON with
 * the shared Gson and installs a fresh CartECouponListAdapter on the fragment's recycler view,
 * replacing any earlier adapter. Only onNext is overridden here, so errors go to the
 * NetworkErrorSubscriber base.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

/**
 * Lists the member's e-coupons usable now on the cart's e-coupon page.
 */
final class CartECouponListSubscriber extends NetworkErrorSubscriber<String> {
    private ShoppingCartECouponFragment fragment;

    CartECouponListSubscriber(ShoppingCartECouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(String json) {
        fragment.progressView.setVisibility(View.GONE);
        ECouponMemberList memberList = GsonProvider.gson.fromJson(json, ECouponMemberList.class);
        fragment.adapter = new CartECouponListAdapter(fragment, memberList);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
