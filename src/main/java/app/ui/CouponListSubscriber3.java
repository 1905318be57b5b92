package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

/**
 * Lists the member's e-coupons usable now on the cart's e-coupon page.
 */
final class CouponListSubscriber3 extends NetworkErrorSubscriber<String> {
    private ShoppingCartECouponFragment fragment;

    CouponListSubscriber3(ShoppingCartECouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(String json) {
        fragment.progressView.setVisibility(View.GONE);
        ECouponMemberList memberList = GsonProvider.gson.fromJson(json, ECouponMemberList.class);
        fragment.adapter = new ECouponListAdapter2(fragment, memberList);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
