package app.ui;

import android.view.View;

/**
 * Every click asks to confirm using the coupon; the clicked view is not used.
 */
final class UseCouponClickListener implements View.OnClickListener {

    private CouponPresenter fragment;

    UseCouponClickListener(CouponPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CouponPresenter.confirmUseCoupon(this.fragment);
    }
}
