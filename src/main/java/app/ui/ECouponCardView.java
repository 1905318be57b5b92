package app.ui;

import android.content.Context;

/**
 * The card form of an e-coupon row, used for first-download coupons.
 */
public class ECouponCardView extends ECouponListView {

    public ECouponCardView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.g4_ecoupon_card_bg);
    }
}
