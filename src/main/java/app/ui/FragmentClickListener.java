package app.ui;

import android.view.View;

/**
 * Every click goes to the presenter's static accessor; the clicked view is not used.
 */
final class FragmentClickListener implements View.OnClickListener {

    private CouponPresenter fragment;

    FragmentClickListener(CouponPresenter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CouponPresenter.confirmUseCoupon(this.fragment);
    }
}
