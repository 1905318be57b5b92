package app.ui;

import android.os.Bundle;

/** The store coupon row's page: the shop's whole coupon list. */
public class StoreCouponFragment extends PhpCouponListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getArguments().putString(ARG_TYPE, "com.torlanix.coupon.allList");
        super.onCreate(savedInstanceState);
    }
}
