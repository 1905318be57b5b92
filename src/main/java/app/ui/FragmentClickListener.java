package app.ui;

import android.view.View;

/**
 * Every click makes the presenter use its coupon; the clicked view is not used.
 */
final class FragmentClickListener implements View.OnClickListener {

    private CouponPresenter fragment;

    FragmentClickListener(CouponPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CouponPresenter.useCoupon(this.fragment);
    }
}
